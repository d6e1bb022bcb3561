/*
 * Shows one word's details and lets the user swipe between words. onCreate stores the application
 * context, then initViews loads the word whose id came in the "K_WORD_ID" extra from
 * WordRepository, fills the text views through showWord and attaches the sound and favourite click
 * listeners. Afterwards a nonzero saved "font" size rescales the texts. Every touch on the whole
 * layout goes to a GestureDetector, and onFling asks the repository for the neighbour of the
 * current word's text, replacing currentWord and redrawing when one exists.
 */
package com.zennoro.grevocab.verbal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;
import com.zennoro.grevocab.db.WordRepository;

/*
 *The details screen, layout consists of header bar, word label, POS label, meaning & sentence 
 */
public class DetailActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener{
	
	private TextView synonymsView;
	private TextView sentenceView;
	private Button favButton;
	private Button soundButton;
    private TextView antonymsView;
    private TextView typeView;
    TextView wordView;
    WordRepository database;
    Word currentWord;
    private int wordId;
    GestureDetector gestureDetector;
    Context context;
    TextView headerView;
    int fontSize = 0;
	
	/**
	 * Redraws every text view from currentWord. The colour is reset to the normal colour first so
	 * that a word shown after a favourite does not stay red; only isFavor == 1 turns it red.
	 */
	private void showWord(){
		this.wordView.setText(currentWord.word.toLowerCase());
		this.wordView.setTextColor(Color.rgb(16, 16, 16));
		if(currentWord.isFavor == 1){
			this.wordView.setTextColor(Color.RED);
		}
		this.typeView.setText(currentWord.type);
		this.antonymsView.setText("Antonyms: " + currentWord.antonyms);
		this.synonymsView.setText("Synonyms: " + currentWord.definition);
		this.sentenceView.setText(currentWord.sentence);
	}
	
	private void setupFavButton(){
		favButton.setOnClickListener(new DetailFavoriteClickListener(this));
	}
	
	private void setupSoundButton(){
		soundButton.setOnClickListener(new DetailSoundClickListener(this));
	}
	
	private void initViews(){
		database = new WordRepository(context);
		// A missing extra gives id 0, which is passed to getWordById unchanged.
		wordId = getIntent().getIntExtra("K_WORD_ID", 0);
		wordView = (TextView) findViewById(R.id.tvWord);
		typeView = (TextView) findViewById(R.id.tvType);
		antonymsView = (TextView) findViewById(R.id.tvAntonyms);
		synonymsView = (TextView) findViewById(R.id.tvDefinition);
		sentenceView = (TextView) findViewById(R.id.tvSentence);
		favButton = (Button) findViewById(R.id.btnFav);
		soundButton = (Button) findViewById(R.id.btnSound);
		progressBar = (ProgressBar) findViewById(R.id.pbSound);
		// currentWord must be loaded before showWord below, which dereferences it.
		currentWord = database.getWordById(wordId);
		
		RelativeLayout allLayout = (RelativeLayout)findViewById(R.id.layoutAll);
		// Being long-clickable lets the layout consume the down event, so the rest of each gesture
		// keeps reaching onTouch even though onDown returns false.
		allLayout.setOnTouchListener(this);
		allLayout.setLongClickable(true);
		showWord();
		setupSoundButton();
		setupFavButton();
	}
	
	/**
	 * Neighbours are looked up by the word text, not by id. A null result, as at the end of the
	 * list, leaves the current word on screen.
	 */
	private void showNextWord(){
		Word nextWord = database.getNextWord(currentWord.word);
		if(nextWord != null){
			currentWord = nextWord;
			showWord();
		}
	}
	
	/**
	 * Same as showNextWord in the other direction; a null at the start of the list changes
	 * nothing.
	 */
	private void showPreviousWord(){
		Word previousWord = database.getPreviousWord(currentWord.word);
		if(previousWord != null){
			currentWord = previousWord;
			showWord();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_detail);
		this.gestureDetector = new GestureDetector(this);
		// The context must be set before initViews, which builds the repository from it.
		this.context = getApplicationContext();
		initViews();
		loadAd();
		initHandler(context);
		headerView = (TextView)findViewById(R.id.textView1);
		// A stored size of 0 means none was chosen, so the layout sizes stay. Otherwise the word
		// is drawn 5 larger and the part of speech 5 smaller; for example, 18 gives 23 and 13.
		if(database.getPage("font")!= 0){
			fontSize = database.getPage("font");
			headerView.setTextSize(fontSize);
			wordView.setTextSize(fontSize + 5);
			typeView.setTextSize(fontSize - 5);
			synonymsView.setTextSize(fontSize);
			antonymsView.setTextSize(fontSize);
			sentenceView.setTextSize(fontSize);
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		// A fling whose end lies more than 50 pixels left of its start shows the next word; for
		// example, x 300 to x 200 is 100. The mirrored test below shows the previous word.
		if(((event1.getX()-event2.getX()) > 50) && (Math.abs(velocityX) > 0)){
			showNextWord();
		}
		if(((event2.getX()-event1.getX()) > 50) && (Math.abs(velocityX) > 0)){
			showPreviousWord();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) { 
		// Forwards each touch on the layout to the detector, which is what calls onFling.
		return gestureDetector.onTouchEvent(event);
	}

}
