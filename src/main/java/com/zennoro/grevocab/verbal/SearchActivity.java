/*
 * Searches the word repository and lists the matches. onCreate stores the application context,
 * which setupViews uses to build the repository and hideKeyboard uses to reach the input service.
 * The search button's SearchClickListener receives this activity. search replaces the list adapter
 * with a new SearchResultAdapter holding the results. A nonzero saved "font" size is applied to
 * the title and the input box.
 */
package com.zennoro.grevocab.verbal;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.WordRepository;

import java.util.List;

public class SearchActivity extends BaseActivity{

	List results;
	Context context;
	EditText searchInput;
	private ListView resultList;
	WordRepository database;
	TextView titleView;
	int fontSize = 0;
	
	private Button searchButton;
	
	void hideKeyboard(){
		InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
		inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	private void setupViews(){
		database = new WordRepository(context);
		this.progressBar = (ProgressBar) findViewById(R.id.pbSound);
		this.resultList = (ListView)findViewById(R.id.lvWord);
		searchInput = (EditText)findViewById(R.id.edtSearch);
		this.searchButton = (Button)findViewById(R.id.btnSearch);
		this.searchButton.setOnClickListener(new SearchClickListener(this));
	}
	
	/**
	 * An empty result only shows a toast, so the list keeps showing the previous results.
	 */
	final void search(String searchText){
		results = database.searchWords(searchText);
		if(results.size()>0){
			SearchResultAdapter adapter = new SearchResultAdapter(this, context);
			adapter.items.clear();
			adapter.items.addAll(results);
			resultList.setAdapter(adapter);
		}
		else{
			Toast.makeText(this.getApplicationContext(), "No words found!", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setupViews, which builds the repository from it, and before any call to
		// hideKeyboard.
		this.context = getApplicationContext();
		setContentView(R.layout.search_activity);
		initHandler(context);
		setupViews();
		loadAd();
		titleView = (TextView)findViewById(R.id.tvTitle);
		// Zero means no saved size, so both views keep their layout sizes.
		if(database.getPage("font")!= 0){
			fontSize = database.getPage("font");
			titleView.setTextSize(fontSize);
			searchInput.setTextSize(fontSize);
		}
	}

}
