/*
 * Supplies the rows of the high-frequency list from an in-memory list of Word objects. Each row
 * shows a word, its definition and four buttons; the pin button marks the word as a favorite.
 * Listeners get this adapter and find their word through the list's position for the clicked view.
 * Definition visibility depends on the activity's meaningChecked and meaningOff flags and on each
 * word's shown flag. The holder for the row being bound is stored on the activity, so readers get
 * the row bound last.
 */
package com.zennoro.grevocab.verbal;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;

import java.util.ArrayList;
import java.util.List;

class HighFreqWordAdapter extends BaseAdapter {
	private Word currentWord;
	/**
	 * Copies meaningChecked at the last bind; the reveal listener reads it to choose between
	 * showing a hint and revealing one meaning.
	 */
	boolean meaningsShown;
	final HighFreqActivity activity;
	Context context;
	public List words;

	public HighFreqWordAdapter(HighFreqActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		words = new ArrayList();
	}

	public Word getWord(int position) {
		return (Word) words.get(position);
	}

	public int getCount() {
		return this.words.size();
	}

	public Object getItem(int position) {
		return getWord(position);
	}

	public long getItemId(int position) {
		// Ids are plain positions, not word ids from the database.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// A new row is inflated and its child views cached in a holder set as its tag; a recycled
		// row takes its holder back from the tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.word_item, null);
			activity.wordListHelper = new ResultViewHolder();
			activity.wordListHelper.wordView = ((TextView) convertView
					.findViewById(R.id.tvWord));
			activity.wordListHelper.definitionView = ((TextView) convertView
					.findViewById(R.id.tvDefinition));
			activity.wordListHelper.soundButton = ((Button) convertView
					.findViewById(R.id.btnSound));
			activity.wordListHelper.transButton = ((Button) convertView
					.findViewById(R.id.btnTrans));
			activity.wordListHelper.favButton = ((Button) convertView
					.findViewById(R.id.btnFav));
			activity.wordListHelper.showButton = ((Button) convertView
					.findViewById(R.id.btnShow));
			convertView.setTag(activity.wordListHelper);
		} else {
			activity.wordListHelper = (ResultViewHolder) convertView.getTag();
		}
		try {
			currentWord = (Word) this.words.get(position);

			// A fontSize of 0 keeps the layout's sizes; otherwise the definition is 5 smaller, so
			// 18 gives 13.
			if (activity.fontSize != 0) {
				activity.wordListHelper.wordView.setTextSize(activity.fontSize);
				activity.wordListHelper.definitionView.setTextSize(activity.fontSize - 5);
			}
			activity.wordListHelper.wordView.setText(currentWord.word.toLowerCase());
			// The color is reset to near-black first because a recycled row may still be red from
			// a favorite word.
			activity.wordListHelper.wordView.setTextColor(Color.rgb(16, 16, 16));

			if (((Word) this.words.get(position)).isFavor == 1) {
				activity.wordListHelper.wordView.setTextColor(Color.RED);
			}
			activity.wordListHelper.definitionView.setText(currentWord.definition);

			if (activity.wordListHelper.soundButton != null) {
				activity.wordListHelper.soundButton
						.setOnClickListener(new HighFreqSoundClickListener(this));
			}
			activity.wordListHelper.transButton
					.setOnClickListener(new HighFreqDetailClickListener(this));
			activity.wordListHelper.favButton
					.setOnClickListener(new HighFreqAddClickListener(this));

			activity.wordListHelper.showButton
					.setOnClickListener(new HighFreqRevealClickListener(this));
			// Visibility is decided in this order: meaningOff clears shown, meaningChecked sets
			// the default, and then shown can force VISIBLE. With meaningChecked false and one
			// word shown, only that row's definition appears.
			if (activity.meaningOff)
				currentWord.shown = false;

			if (activity.meaningChecked) {
				meaningsShown = true;
				activity.wordListHelper.definitionView.setVisibility(View.VISIBLE);
			} else {
				meaningsShown = false;
				activity.wordListHelper.definitionView.setVisibility(View.INVISIBLE);
			}
			if (((Word) this.words.get(position)).shown)
				activity.wordListHelper.definitionView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}

		return convertView;
	}
}
