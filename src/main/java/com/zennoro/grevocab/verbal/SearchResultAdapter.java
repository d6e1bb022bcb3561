/*
 * Binds search results, the Word objects held in items, to reused word_item rows. Each getView
 * finds or creates the row's ResultViewHolder, applies the activity's font size, colors favorites
 * red and attaches fresh sound, detail and favorite listeners that capture this row's word. Item
 * ids are simply list positions.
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

class SearchResultAdapter extends BaseAdapter {
	Context context;
	final SearchActivity activity;

	public List items;

	public SearchResultAdapter(SearchActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.items = new ArrayList();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder;
		LayoutInflater mInflater = LayoutInflater.from(context);
		// A new row is inflated only when the list has none to recycle, and its holder is stored
		// as the row's tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.word_item, null);
			holder = new ResultViewHolder();
			holder.wordView = (TextView) convertView.findViewById(R.id.tvWord);
			holder.definitionView = (TextView) convertView
					.findViewById(R.id.tvDefinition);
			holder.soundButton = (Button) convertView
					.findViewById(R.id.btnSound);
			holder.transButton = (Button) convertView
					.findViewById(R.id.btnTrans);
			holder.favButton = (Button) convertView.findViewById(R.id.btnFav);

			convertView.setTag(holder);

		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}
		// Any exception while binding is ignored, and the row is returned as far as it was filled.
		try {
			Word word = (Word) items.get(position);

			// Zero means no saved size. Definitions use five units less, so 20 sp words give 15 sp
			// definitions.
			if (activity.fontSize != 0) {
				holder.wordView.setTextSize(activity.fontSize);
				holder.definitionView.setTextSize(activity.fontSize - 5);
			}
			holder.wordView.setText(word.word.toLowerCase());
			// Reset to dark grey first, because a recycled row may still be red from a favorite.
			holder.wordView.setTextColor(Color.rgb(16, 16, 16));
			if (word.isFavor == 1) {
				holder.wordView.setTextColor(Color.RED);
			}
			holder.definitionView.setText(word.definition);

			// The sound button is wired only if the layout provides it.
			if (holder.soundButton != null) {
				holder.soundButton
						.setOnClickListener(new SearchSoundClickListener(this, word));
			}

			holder.transButton
					.setOnClickListener(new SearchDetailClickListener(this, word));

			holder.favButton.setOnClickListener(new SearchAddFavoriteListener(
					this, word, holder));

		} catch (Exception exc) {

		}

		return convertView;
	}
}
