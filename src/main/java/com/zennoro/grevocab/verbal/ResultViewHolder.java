/*
 * Caches the views of one word_item row, so an adapter can find them again from the row's tag when
 * the row is reused.
 */
package com.zennoro.grevocab.verbal;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResultViewHolder {

	public TextView wordView;
	public TextView definitionView;
	public Button soundButton;
	public Button transButton;
	public Button favButton;
	public Button showButton;
	
	public boolean meaningsVisible = false;
	public LinearLayout container = null;

}
