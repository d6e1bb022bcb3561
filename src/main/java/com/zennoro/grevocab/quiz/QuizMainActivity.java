/*
 * Shows the quiz setup screen: a grid of checkboxes for letters A to Z plus All, a seek bar for
 * the question count and a start button. Checkbox listeners write Q-prefixed flags to the
 * WordRepository, the seek bar updates totalQuestions, and the start button passes that count to
 * Quiz, which reads the flags.
 */
package com.zennoro.grevocab.quiz;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.WordRepository;
import com.zennoro.grevocab.verbal.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QuizMainActivity extends BaseActivity {

	GridView menuGrid;
	List menuItems;
	/**
	 * Stays 10 until the seek bar first reports progress.
	 */
	int totalQuestions = 10;
	Button startButton;
	WordRepository db;
	TextView totalLabel;
	SeekBar seekBar;

	private AdapterView.OnItemClickListener itemClickListener = new MenuItemClickListener(
			this);

	private void setupMenu() {

		menuGrid = (GridView) findViewById(R.id.gvMenu);

		menuItems = new ArrayList();

		// Every flag is reset to 0 on each creation, so selections never carry over from an
		// earlier visit; 65 to 90 are the codes of A to Z.
		for (int i = 65; i <= 90; ++i) {
			db.savePage("Q" + Character.toString((char) i), 0);
			menuItems.add(Character.toString((char) i));
		}
		menuItems.add("All");
		db.savePage("QAll", 0);

		MenuAdapter menuAdapter = new MenuAdapter(this, this);

		menuGrid.setAdapter(menuAdapter);

		startButton = (Button) findViewById(R.id.btnStartQuiz);

		startButton.setOnClickListener(new StartQuizListener(
				this));
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_main);

		// db must exist before setupMenu, which writes the flags through it.
		db = new WordRepository(this);

		setupMenu();
		loadAd();
		totalLabel = (TextView) findViewById(R.id.tvTotalQuestions);
		seekBar = (SeekBar)findViewById(R.id.seekbar);
		seekBar.setOnSeekBarChangeListener(new TotalQuestionsSeekListener(
				this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
