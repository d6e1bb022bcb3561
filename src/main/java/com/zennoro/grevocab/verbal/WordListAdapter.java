/*
 * Binds the current page's words to reused word_item rows for WordActivity. getView keeps the row
 * holder in activity.viewHolder and applies the font size and the favorite color. It attaches
 * sound, detail, favorite and reveal listeners, and sets the meaning's visibility from the
 * activity's showMeaning and hideMeaning flags and each word's shown flag. The listeners find
 * their word through the list position of the clicked view.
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

class WordListAdapter extends BaseAdapter {
	Context context;
	final WordActivity activity;
	public List items;
	private Word currentWord ;
	/**
	 * Copied from activity.showMeaning on each bind. WordRevealClickListener reads it to choose
	 * between a hint toast and revealing one meaning.
	 */
	boolean meaningsShown;

	public WordListAdapter(WordActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.items = new ArrayList();
	}
	
	public Word getWord(int position) {
		return (Word) items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getWord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.word_item, null);
			// The holder is also left in activity.viewHolder, which every bind overwrites.
			activity.viewHolder = new ResultViewHolder();
			activity.viewHolder.wordView = (TextView) convertView
					.findViewById(R.id.tvWord);
			activity.viewHolder.definitionView = (TextView) convertView
					.findViewById(R.id.tvDefinition);
			activity.viewHolder.soundButton = (Button) convertView
					.findViewById(R.id.btnSound);
			activity.viewHolder.transButton = (Button) convertView
					.findViewById(R.id.btnTrans);
			activity.viewHolder.favButton = (Button) convertView
					.findViewById(R.id.btnFav);
			activity.viewHolder.showButton = (Button)convertView.findViewById(R.id.btnShow);

			convertView.setTag(activity.viewHolder);

		} else {
			activity.viewHolder = (ResultViewHolder) convertView.getTag();
		}
		// Any exception while binding is ignored, and the row is returned as far as it was filled.
		try {
			currentWord = (Word) items.get(position);

			if (activity.fontSize != 0) {
				activity.viewHolder.wordView.setTextSize(activity.fontSize);
				activity.viewHolder.definitionView.setTextSize(activity.fontSize - 5);
			}
			activity.viewHolder.wordView.setText(currentWord.word.toLowerCase());
			// Reset first, because a recycled row may still be red.
			activity.viewHolder.wordView.setTextColor(Color.rgb(16, 16, 16));
			if (((Word)items.get(position)).isFavor == 1) {
				activity.viewHolder.wordView.setTextColor(Color.RED);
			}
			activity.viewHolder.definitionView.setText(currentWord.definition);

			if (activity.viewHolder.soundButton != null) {
				activity.viewHolder.soundButton
						.setOnClickListener(new WordSoundClickListener(this));
			}

			activity.viewHolder.transButton
					.setOnClickListener(new WordDetailClickListener(this));

			activity.viewHolder.favButton.setOnClickListener(new WordAddFavoriteListener(this));

			
			activity.viewHolder.showButton.setOnClickListener(new WordRevealClickListener(this));
			// While hideMeaning is set, every bound word loses its revealed state.
			if (activity.hideMeaning) {
				currentWord.shown = false;
			}
			if (activity.showMeaning) {
				meaningsShown = true;
				activity.viewHolder.definitionView.setVisibility(View.VISIBLE);
			} else {
				meaningsShown = false;
				// INVISIBLE keeps the definition's space, so rows keep their height when meanings
				// are hidden.
				activity.viewHolder.definitionView.setVisibility(View.INVISIBLE);
			}
			
			// A word revealed by WordRevealClickListener stays visible while meanings are hidden.
			// For example, showMeaning false, hideMeaning false and shown true give a visible
			// definition.
			if (((Word)items.get(position)).shown) {
				activity.viewHolder.definitionView.setVisibility(View.VISIBLE);
			}
		} catch (Exception exc) {

		}

		return convertView;
	}
}
