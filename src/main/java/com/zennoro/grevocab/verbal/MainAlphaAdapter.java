/*
 * Draws one text view per entry in the activity's letters list, for example one per alphabet
 * letter. It uses the activity's font size when that size is nonzero.
 */
package com.zennoro.grevocab.verbal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennoro.grevocab.R;

class MainAlphaAdapter extends BaseAdapter {
		final MainActivity activity;
		private Context context;

		public MainAlphaAdapter(MainActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}

		public int getCount() {
			// The count comes directly from activity.letters, so changes to that list show up on
			// the next redraw.
			return activity.letters.size();
		}

		public Object getItem(int position) {
			return activity.letters.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(context);
			TextView tv;
			// A new view is inflated on every call and convertView is ignored, so each position
			// always gets a fresh text view.
			tv = (TextView) inflater.inflate(R.layout.btn_alpha, null);
			tv.setText((CharSequence) activity.letters.get(position));
			if (activity.fontSize != 0)
				tv.setTextSize(activity.fontSize);

			return tv;
		}
	}
