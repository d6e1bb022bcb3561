/*
 * Main menu of the app. onCreate creates menuHandler, shows a spinner that cannot be cancelled and
 * starts a DbInstallThread, then builds the repository, binds the buttons and sends all their
 * clicks to onClick. onClick opens the list, quiz and search screens, or opens web pages in
 * MoreActivity. The practice-tests item opens only when a review key exists in the "WORD_PAGE"
 * preferences; otherwise a rating prompt appears, and onResume checks the key again to update that
 * item's picture. A saved "font" size is applied to the labels and the seek bar before
 * FontSizeListener is attached.
 */
package com.zennoro.grevocab.verbal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.WordRepository;
import com.zennoro.grevocab.modeltests.Menu_PracticeTests;
import com.zennoro.grevocab.quiz.QuizMainActivity;

public class Menu_MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Fully qualified names of the six menu screens, in the same order as menuTitles.
	 */
	String[] activityClassNames = {
			"com.zennoro.grevocab.verbal.MainActivity",
			"com.zennoro.grevocab.verbal.HighFreqActivity",
			"com.zennoro.grevocab.verbal.FavActivity",
			"com.zennoro.grevocab.quiz.QuizMainActivity",
			"com.zennoro.grevocab.verbal.SearchActivity",
			"com.zennoro.grevocab.modeltests.Menu_PracticeTests"
	};

	ProgressDialog loadingDialog;

	String[] menuTitles = { "1. Word Lists", "2. High Frequent Words", "3. Pinned Words",
			"4. Quiz", "5. Search", "6. Practice Tests (Unlock)" };
	
	int[] menuColors = { 
			Color.rgb(19, 77, 94), 
			Color.rgb(76, 11, 11), 
			Color.rgb(32, 164, 64), 
			};

	TextView titleView;
	TextView subtitleView;
	TextView fontLabel;
	TextView fontHelpLabel;
	SeekBar fontSeekBar = null;

	ImageButton updatesButton;
	ImageButton facebookButton;
	ImageButton rateButton;
	ImageButton articlesButton;
	ImageButton developerButton;
	
	ImageButton menuItem1Button;
	ImageButton menuItem2Button;
	ImageButton menuItem3Button;
	ImageButton menuItem4Button;
	ImageButton menuItem5Button;
	ImageButton menuItem6Button;
	
	WordRepository database;

	Handler menuHandler;
	
	private void initHandler(){
		menuHandler = new MenuHandler(this);
	}

	/**
	 * Posting the two runnables runs them later on the UI thread, after onCreate has returned. The
	 * custom typeface is then set on the title and subtitle.
	 */
	private void setupLayout(int width) {
		LinearLayout layout1 = (LinearLayout)findViewById(R.id.layoutMiscLeft);
		layout1.post(new MenuSquareLayoutRunnable(this,layout1));
		
		LinearLayout layout2 = (LinearLayout)findViewById(R.id.layoutVerbalMenuLeft);
		layout2.post(new LayoutResizer(this,layout2));
		
		Typeface face = Typeface.createFromAsset(getAssets(),"fonts/UnifrakturCook.ttf");
		titleView.setTypeface(face);
		subtitleView.setTypeface(face);
	}

	/**
	 * Shows the chosen size in the label and applies it to the label, help text, title and
	 * subtitle alike; for example, 20 shows "Current Font Size : 20".
	 */
	final void applyFontSize(int progress) {
		fontLabel.setText("Current Font Size : " + progress);
		fontLabel.setTextSize(progress);
		fontHelpLabel.setTextSize(progress);
		titleView.setTextSize(progress);
		subtitleView.setTextSize(progress);
	}

	/**
	 * Only the presence of the key counts, not its stored value; the key name is passed through
	 * database.prefKey.
	 */
	private boolean hasUserReviewed() {
		SharedPreferences preferences = getSharedPreferences("WORD_PAGE", MODE_PRIVATE);
		return preferences.contains(database.prefKey("userGaveHisReview"));
	}

	/**
	 * Not cancellable, so only its Rate! and Not Now buttons close it, each with its own listener.
	 */
	private void showRatePrompt(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.
		setTitle("Rate me on play store to gain access for this section!").setCancelable(false)
		.setPositiveButton("Rate!",new RateListener(this)).setNegativeButton("Not Now",new MenuCancelClickListener(this));
		AlertDialog alert = dialog.create();
		alert.show();
	}
	
	private void bindViews(){
		titleView = (TextView) findViewById(R.id.tvTitle);
		subtitleView = (TextView) findViewById(R.id.tvSubTitle);
		
		updatesButton = (ImageButton) findViewById(R.id.ibUpdates);
		facebookButton = (ImageButton) findViewById(R.id.ibFacebook);
		rateButton = (ImageButton) findViewById(R.id.ibRateMe);
		articlesButton = (ImageButton) findViewById(R.id.ibArticles);
		developerButton = (ImageButton) findViewById(R.id.ibDeveloper);
		
		menuItem1Button = (ImageButton) findViewById(R.id.ibMenuItem1);
		menuItem2Button = (ImageButton) findViewById(R.id.ibMenuItem2);
		menuItem3Button = (ImageButton) findViewById(R.id.ibMenuItem3);
		menuItem4Button = (ImageButton) findViewById(R.id.ibMenuItem4);
		menuItem5Button = (ImageButton) findViewById(R.id.ibMenuItem5);
		menuItem6Button = (ImageButton) findViewById(R.id.ibMenuItem6);
		
		fontLabel = (TextView) findViewById(R.id.tvFont);
		fontHelpLabel = (TextView) findViewById(R.id.tvFontHelp);
		fontSeekBar = (SeekBar) findViewById(R.id.seekbar);
	}
	
	private void setClickListeners(){
		updatesButton.setOnClickListener(this);
		facebookButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		articlesButton.setOnClickListener(this);
		developerButton.setOnClickListener(this);
		
		menuItem1Button.setOnClickListener(this);
		menuItem2Button.setOnClickListener(this);
		menuItem3Button.setOnClickListener(this);
		menuItem4Button.setOnClickListener(this);
		menuItem5Button.setOnClickListener(this);
		menuItem6Button.setOnClickListener(this);
		
		fontHelpLabel.setOnClickListener(this);
	}
	
	/**
	 * Only swaps in the unlocked picture; nothing here reverts it when the key is missing.
	 */
	private void updatePracticeLock(){
		if(hasUserReviewed()){
			menuItem6Button.setBackgroundResource(R.drawable.practice2);
		}
	}
	
	/**
	 * Shows a spinner that the user cannot cancel, then starts DbInstallThread with this activity.
	 */
	private void showLoadingDialog(){
		loadingDialog = new ProgressDialog(Menu_MainActivity.this);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setTitle(R.string.loading);
		loadingDialog
				.setMessage(getString(R.string.init_data));
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		new DbInstallThread(this).start();
	}
	
	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id. Each web item opens MoreActivity with the page
		// address in the "URL" extra.
		int id = view.getId();
		switch(id){
		case R.id.ibArticles:
			Intent articlesIntent = new Intent(this, MoreActivity.class);
			articlesIntent.putExtra("URL", "http://vocabsite.example/grevocab/articles.php");
			startActivity(articlesIntent);
			break;
		case R.id.ibFacebook:
			Intent facebookIntent = new Intent(this, MoreActivity.class);
			facebookIntent.putExtra("URL", "http://vocabsite.example/grevocab/facebookgroup.php");
			startActivity(facebookIntent);
			break;
		// Opens the store listing through a market: URI with ACTION_VIEW.
		case R.id.ibRateMe:
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.zennoro.grevocab&hl=en")));
			break;
		case R.id.ibUpdates:
			Intent updatesIntent = new Intent(this, MoreActivity.class);
			updatesIntent.putExtra("URL", "http://vocabsite.example/grevocab/updates.php");
			startActivity(updatesIntent);
			break;
		case R.id.ibDeveloper:
			Intent developerIntent = new Intent(this, MoreActivity.class);
			developerIntent.putExtra("URL", "http://vocabsite.example/grevocab/developer.php");
			startActivity(developerIntent);
			break;
		case R.id.ibMenuItem1:
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.ibMenuItem2:
			Intent highFreqIntent = new Intent(this, HighFreqActivity.class);
			// "hf" and "fav" become the keys under which those list screens save their current
			// page.
			highFreqIntent.putExtra("K_ALPHA", "hf");
			startActivity(highFreqIntent);
			break;
		case R.id.ibMenuItem3:
			Intent favIntent = new Intent(this, FavActivity.class);
			favIntent.putExtra("K_ALPHA", "fav");
			startActivity(favIntent);
			break;
		case R.id.ibMenuItem4:
			startActivity(new Intent(this, QuizMainActivity.class));
			break;
		case R.id.ibMenuItem5:
			startActivity(new Intent(this, SearchActivity.class));
			break;
		case R.id.ibMenuItem6:
			// Gated on the same review key that updatePracticeLock checks.
			if (hasUserReviewed()) {
				startActivity(new Intent(this,Menu_PracticeTests.class));
			} else {
				showRatePrompt();
			}
			break;
		case R.id.tvFontHelp:
			new AlertDialog.Builder(Menu_MainActivity.this)
			.setTitle("Usage Tip!")
			.setMessage("Select the font size for \"Normal Text\" that is comfortable to you, font sizes for Headers and Subtexts will be adjusted accordingly")
			.show();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_verbal);
		
		initHandler();
		showLoadingDialog();
		
		database = new WordRepository(this);
		
		bindViews();
		setClickListeners();
		updatePracticeLock();

		// logic to support various screen sizes
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;
		System.out.println("original width" + width);
		width = width - 40;
		System.out.println("original width-80 **  " + width);

		setupLayout(width);

		// load the user chosen font size
		if (database.getPage("font") != 0) {
			int savedFontSize = database.getPage("font");
			applyFontSize(savedFontSize);
			fontSeekBar.setProgress(savedFontSize);
		}
		// Attached only after setProgress, so restoring the saved value does not fire
		// FontSizeListener.
		fontSeekBar.setOnSeekBarChangeListener(new FontSizeListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Checks again each time the menu returns to the front, so a review recorded elsewhere
		// changes the icon.
		updatePracticeLock();
	}
}
