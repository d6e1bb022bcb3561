/*
 * Shows the letters A to Z in a grid. onCreate builds the letter list, binds a MainAlphaAdapter
 * and a MainItemClickListener to the grid, then applies a nonzero saved "font" size to the title.
 */
package com.zennoro.grevocab.verbal;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.WordRepository;

import java.util.ArrayList;
import java.util.List;

/*
 * The word list screen, layout consists of header bar and a grid of letters A to Z
 */
public class MainActivity extends BaseActivity{
	
	GridView letterGrid;
	List letters;
	TextView titleView;
	WordRepository database;
	int fontSize = 0;
	
	private void setupLetterGrid(){
		this.letterGrid = (GridView)findViewById(R.id.gvMenu);
		letters = new ArrayList<String>();
		
		// The bound is inclusive, giving 26 one-letter strings in order.
		for(char c = 'A'; c <= 'Z';c++){
			letters.add(Character.toString(c));
		}
		MainAlphaAdapter adapter = new MainAlphaAdapter(this,this);
		this.letterGrid.setAdapter(adapter);
		this.letterGrid.setOnItemClickListener(itemClickListener);
		
	}
	
	/**
	 * Field initialisers run at construction, so this listener already exists when onCreate calls
	 * setupLetterGrid, even though it is declared below that method.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new MainItemClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
		loadAd();
		setupLetterGrid();
		titleView = (TextView)findViewById(R.id.textView1);
		database = new WordRepository(this);
		// Zero means no size was saved, so the title keeps its layout size.
		if(database.getPage("font")!= 0){
			fontSize = database.getPage("font");
			titleView.setTextSize(fontSize);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
