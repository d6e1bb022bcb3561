/*
 * Lists the pinned words ten per page, with a meaning toggle. onCreate reads the "k_meaning"
 * preference. setupViews then fetches all favourites with searchFavorites(""), computes the page
 * count, restores the last page saved under the lowercased "K_ALPHA" extra, and draws it through
 * refreshPage. refreshPage takes a ten-word slice from getPageWords, places it in a fresh
 * FavWordAdapter and saves the page number again. A nonzero saved "font" size then resizes the
 * header, page label and title.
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
import com.zennoro.grevocab.prefs.PreferenceStore;
import com.zennoro.grevocab.db.Word;
import com.zennoro.grevocab.db.WordRepository;

import java.util.ArrayList;
import java.util.List;

/*
 * The favorites screen, layout consists of header bar, list of words and footer
 */
public class FavActivity extends BaseActivity{

	FavWordAdapter adapter;
	List words;
	Context context;
	ListView wordList;
	WordRepository database;
	ResultViewHolder wordListHelper;
	String alphabet;
	int pageCount;
	private TextView titleView;
	private Button nextButton;
	private Button prevButton;
	private CheckBox meaningCheckBox;
	private TextView pageLabel;
    private TextView headerView;
	private View.OnClickListener pageListener = new FavNavClickListener(this);
	int currentPage = 0;
	
	PreferenceStore prefs;
	static String meaningKey = "k_meaning";
	
	/**
	 * Saved meaning state, true when the preference is absent; meaningOff is set to its opposite
	 * in onCreate.
	 */
	boolean meaningChecked = true;
	int fontSize = 0;
	boolean meaningOff = false;
		
	private void setupViews(){
		loadAd();
		alphabet = getIntent().getExtras().getString("K_ALPHA").toLowerCase();
		database = new WordRepository(this);
		currentPage = database.getPage(alphabet);
		words = this.database.searchFavorites("");
		// Ceiling of size/10: 25 words give 2 + 1 = 3 pages, 30 give 3, and none give 0.
		if(words.size()%10 == 0)
			this.pageCount = words.size()/10;
		else
			this.pageCount = words.size()/10 + 1;
		this.wordList = (ListView) findViewById(R.id.lvWord);
		this.progressBar = (ProgressBar) findViewById(R.id.pbSound);
		titleView = (TextView) findViewById(R.id.tvTitle);
		headerView = (TextView) findViewById(R.id.tvWordList);
		pageLabel = (TextView) findViewById(R.id.pageNo);
		// refreshPage uses the list, title, header and page label found above, so it must stay
		// after them.
		refreshPage();
		prevButton = (Button) findViewById(R.id.btnPrev);
		nextButton = (Button) findViewById(R.id.btnNext);
		prevButton.setOnClickListener(pageListener);
		nextButton.setOnClickListener(pageListener);
		meaningCheckBox = (CheckBox) findViewById(R.id.cbMeaning);
		// The listener is attached before the saved state is applied, so setChecked fires it
		// whenever the state differs from the layout's.
		meaningCheckBox.setOnCheckedChangeListener(new FavCheckChangeListener(this));
		if(meaningChecked){
			meaningCheckBox.setChecked(true);
		}
		else{
			meaningCheckBox.setChecked(false);
		}
	}
	
	private List getPageWords(){
		List<Word> words = new ArrayList<Word>();
		int j = 0;
		int startIndex = currentPage*10;
		int endIndex = currentPage*10 +10;
		int lastIndex = 0;
		boolean isoutofbound = false;
		// When the page would reach past the end, the loop is capped at the last index. With 25
		// words, page 2 runs j = 20..24; with no words, lastIndex is -1 and the page is empty.
		if( endIndex > (this.words.size() - 1)){
			lastIndex = this.words.size()-1;
			isoutofbound = true;
		}
		// on the last page stop at the final word
		for(j = startIndex;j<endIndex && (j<=lastIndex || !isoutofbound) ;j++){
			words.add((Word)this.words.get(j));
		}
		return words;
		
	}
	
	final void refreshPage(){
		headerView.setText("");
		titleView.setText("Pinned Words");
		// The label is 1-based, so page index 0 of 3 shows "1 of 3".
		pageLabel.setText((currentPage +1) + " of " + pageCount);
		adapter = new FavWordAdapter(this, context);
		adapter.words.clear();
		adapter.words.addAll(getPageWords());
		this.wordList.setAdapter(adapter);
		// Saving under the alphabet key lets the screen reopen on this page next time.
		database.savePage(this.alphabet, currentPage);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.word_activity);
		this.context = getApplicationContext();
		
		initHandler(context);
		
		prefs = PreferenceStore.getInstance();
		meaningChecked = prefs.readBoolean(this, meaningKey,true);
		meaningOff = !meaningChecked;
		
		loadAd();
		setupViews();
		if(database.getPage("font")!= 0){
			fontSize = database.getPage("font");
			headerView.setTextSize(fontSize);
			pageLabel.setTextSize(fontSize);
			titleView.setTextSize(fontSize);
		}
	}
}
