/*
 * Lists the words for one letter, taken from the K_ALPHA extra, ten per page, with previous and
 * next buttons and a checkbox that hides or shows meanings. onCreate reads the meaning preference
 * and installs the sound handler. initViews then loads the words and the saved page from
 * WordRepository and calls showPage; PagerClickListener calls showPage again after changing
 * pageIndex. The font size saved under "font" is applied when it is non-zero.
 */
package com.zennoro.grevocab.verbal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.WordRepository;
import com.zennoro.grevocab.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class WordActivity extends BaseActivity {

	Context context;
	ListView wordList;
	ResultViewHolder viewHolder;
	private TextView titleView;
	List words;
	private TextView pageNoView;
	private Button prevButton;
	private Button nextButton;
	private TextView wordListView;

	private View.OnClickListener pageClickListener = new PagerClickListener(this);
	
	WordListAdapter wordAdapter;

	int pageCount;

	String letter;

	/**
	 * Zero-based; shown to the user as pageIndex + 1.
	 */
	int pageIndex = 0;
	boolean showMeaning = true;
	int fontSize = 0;
	/**
	 * Set opposite to showMeaning by onCreate and by the checkbox, while WordRevealClickListener
	 * clears it on its own. While it is true, WordListAdapter resets every bound word's shown
	 * flag.
	 */
	boolean hideMeaning = false;
	private CheckBox meaningCheck;
	static String KEY_MEANING = "k_meaning";
	PreferenceStore prefs;
	WordRepository db;

	private void initViews() {
		loadAd();
		letter = getIntent().getExtras().getString("K_ALPHA").toLowerCase();
	
		db = new WordRepository(this);
		pageIndex = db.getPage(letter);
		words = db.searchWords(letter);
		// Rounds up: 23 words give 3 pages, 20 words give 2, and no words give 0.
		if (words.size() % 10 == 0) {
			pageCount = words.size() / 10;
		} else {
			pageCount = words.size()/10+1;
		}
		wordList = (ListView) findViewById(R.id.lvWord);
		progressBar = (ProgressBar) findViewById(R.id.pbSound);
		titleView = (TextView) findViewById(R.id.tvTitle);
		wordListView = (TextView)findViewById(R.id.tvWordList);
		pageNoView = (TextView)findViewById(R.id.pageNo);
		// Called only after wordList, wordListView and pageNoView are found, since showPage writes
		// to them.
		showPage();
		prevButton = (Button)findViewById(R.id.btnPrev);
		nextButton = (Button)findViewById(R.id.btnNext);
		prevButton.setOnClickListener(pageClickListener);
		nextButton.setOnClickListener(pageClickListener);
		
		meaningCheck = (CheckBox)findViewById(R.id.cbMeaning);
		meaningCheck.setOnCheckedChangeListener(new MeaningToggleListener(this));
		if (showMeaning) {
			meaningCheck.setChecked(true);
		} else {
			meaningCheck.setChecked(false);
		}
	}

	// Words of the current page, ten per page, stopping at the end of the list.
	private List getPageWords() {
		int start = 0;
		int stop = 0;
		int last = 0;
		int guard = 0;
		List pageWords = new ArrayList();
		start = pageIndex * 10;
		stop = pageIndex * 10  + 10;
		// Trace for 23 words on pageIndex 2: start is 20 and stop is 30. Since 30 exceeds 22, last
		// is 22, and the loop adds items 20 to 22 and then breaks.
		if (stop > words.size()-1) {
			last = words.size()-1;
			guard = 1;
		}
		for (int i = start; i < stop; i++) {
			if (i > last && guard == 1) {
				break;
			}
			pageWords.add(words.get(i));
		}
		return pageWords;
	}
	
	final void showPage() {
		wordListView.setText(letter.toUpperCase());
		pageNoView.setText((pageIndex+1) + " of " + (pageCount));
		wordAdapter = new WordListAdapter(this, context);
		wordAdapter.items.clear();
		wordAdapter.items.addAll(getPageWords());
		wordList.setAdapter(wordAdapter);
		// Storing the index under the letter lets initViews resume on this page next time.
		db.savePage(letter, pageIndex);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_activity);
		context = getApplicationContext();
		initHandler(context);
		prefs = PreferenceStore.getInstance();
		showMeaning = prefs.readBoolean(this, KEY_MEANING, true);
		if (showMeaning == true) {
			hideMeaning = false;
		} else {
			hideMeaning = true;
		}
		loadAd();
		initViews();
		// Zero means no size has been saved, so the default sizes are kept.
		if (db.getPage("font") != 0) {
			fontSize = db.getPage("font");
			wordListView.setTextSize(fontSize);
			pageNoView.setTextSize(fontSize);
			titleView.setTextSize(fontSize);
		}
	}

}
