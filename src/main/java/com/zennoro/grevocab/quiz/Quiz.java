/*
 * Builds a vocabulary multiple-choice quiz as one HTML page and shows it in a WebView. onCreate
 * reads the requested question count, gathers candidate words from WordRepository according to the
 * QAll or per-letter Q flags saved by the menu screen, then picks distinct random words. Each
 * becomes a Question whose prompt is the word's definition and whose five options are that word
 * and four others. The correct indices are written into inline JavaScript that grades the answers
 * inside the page when Submit is pressed. When too few words are selected, an explanation page is
 * shown instead.
 */
package com.zennoro.grevocab.quiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;
import com.zennoro.grevocab.db.WordRepository;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Quiz extends Activity {
	WordRepository db;
	WebView webView;
	/**
	 * Position in selectedWords of the word being turned into a question; overwritten on every
	 * pick.
	 */
	int wordIndex;
	int totalQuestions = 10;
	List selectedWords;
	List letterWords;
	List allWords;
	/**
	 * Positions in selectedWords already used, so each question gets a different word; contains
	 * compares the boxed Integer values.
	 */
	List askedIndices;
	/**
	 * Question objects in display order: questions.get(i) is question i+1 on the page and
	 * answers[i] in the script.
	 */
	List questions;
	private InterstitialAd interstitial;

	// Sets up the interstitial and loads the banner ad
	protected void loadAds() {

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Locate the banner ad in the layout
		AdView adView = (AdView) this.findViewById(R.id.adView);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Banner Ads
		adView.loadAd(adRequest);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		findViewById(R.id.btnBackToMenu)
				.setVisibility(View.GONE);

		// Must follow setContentView, since loadAds looks up R.id.adView in the inflated layout.
		loadAds();

		// The default of 10 is always replaced here; getInt gives 0 when the key is absent,
		// producing a quiz with no questions, and an intent with no extras at all makes getExtras
		// return null and this line throw.
		totalQuestions = getIntent().getExtras().getInt("totalQuestions");

		db = new WordRepository(this);

		selectedWords = new ArrayList();
		letterWords = new ArrayList();
		allWords = new ArrayList();
		askedIndices = new ArrayList();
		questions = new ArrayList();

		if (!selectedWords.isEmpty()) {
			selectedWords.clear();
		}
		if (!allWords.isEmpty()) {
			allWords.clear();
		}
		// allWords is the pool for wrong options, while selectedWords is the pool for the words
		// being asked.
		allWords = db.searchWords("");

		// With the All flag set, selectedWords becomes the same list object as allWords, not a
		// copy, and the per-letter flags are ignored.
		if (db.getPage("QAll") == 1) {
			selectedWords = allWords;
		} else {
			// 65 to 90 are the character codes of A to Z, matching the QA..QZ flags written by the
			// menu screen; words of each checked letter are appended in letter order.
			for (int i = 65; i <= 90; i++) {
				if (!letterWords.isEmpty()) {
					letterWords.clear();
				}
				if (db.getPage("Q" + Character.toString((char) i)) == 1) {
					letterWords = db.searchWords(Character.toString((char) i));
					for (int j = 0; j < letterWords.size(); j++) {
						selectedWords.add(letterWords.get(j));
					}
				}
			}
		}

		StringBuilder htmlBuilder = new StringBuilder();
		htmlBuilder.append("");
		// The distinct-pick loop below needs at least totalQuestions different words and would
		// retry forever with fewer, so this branch shows an explanation page instead; e.g. 15
		// questions from 12 selected words lands here.
		if (totalQuestions > selectedWords.size()) {
			htmlBuilder.append("<html>");
			htmlBuilder.append("<head>");
			htmlBuilder.append("<style>");
			htmlBuilder.append(".radio-toolbar label { margin:2px; display:inline-block;  padding:4px;    font-family:Arial;    font-size:16px;\t} "
					+ ".radio-toolbar label:hover {    background-color:lightgreen; #labelid{\tmargin-left:10px;\twidth:570px;\tvertical-align:middle; }");
			htmlBuilder.append("</style>");
			htmlBuilder.append("</head>");
			htmlBuilder.append("<body>");
			htmlBuilder.append("<div id=\"mainwrapper\">");
			htmlBuilder.append("<h1>Sorry, Your Quiz cannot be generated</h1>"
					+ "<h3>Reason 1. No. of Words in your selected wordlists is less than the "
					+ "no. of Questions you asked to present, please select more word lists</h3><br />");
			htmlBuilder.append("</div>");
			htmlBuilder.append("</body>");
			htmlBuilder.append("</html>");
		} else

		{

			for (int i = 0; i < totalQuestions; i++) {

				Random generator = new Random();
				// Rejection sampling: an index already used decrements i so the same question slot
				// is tried again; with totalQuestions equal to the pool size, late slots may need
				// many tries but still finish.
				wordIndex = generator.nextInt(selectedWords.size());
				if (askedIndices.contains(wordIndex)) {
					i--;
					continue;
				}
				Question question = new Question();

				question.questionText = ((Word) selectedWords.get(wordIndex)).definition;

				question.options = new String[5];

				// fill four wrong options with words whose definition differs
				for (int j = 0; j < 4; j++) {
					int rand2 = generator.nextInt(allWords.size());
					// Any word whose definition matches the asked word's, ignoring case, is
					// rejected, so the asked word itself is never drawn as a wrong option.
					if (((Word) selectedWords.get(wordIndex)).definition.equalsIgnoreCase(
							((Word) allWords.get(rand2)).definition)) {
						j--;
						continue;
					} else {
						question.options[j] = ((Word) allWords.get(rand2)).word;
					}

				}
				// put the correct word at a random position
				String temp;
				// rand2 is the final slot of the correct word, 0 to 4. Slot 4 is still empty, so
				// for rand2 below 4 the wrong word there moves to slot 4; e.g. rand2 = 1 moves
				// options[1] to options[4] and puts the correct word in options[1].
				int rand2 = generator.nextInt(5);

				if (rand2 != 4) {
					temp = question.options[rand2];
					question.options[rand2] = ((Word) selectedWords.get(wordIndex)).word;
					question.options[4] = temp;
				} else {
					question.options[4] = ((Word) selectedWords.get(wordIndex)).word;
				}
				// answerIndex always names the slot holding the correct word and is the only
				// source of the script's answers array.
				question.answerIndex = rand2;
				questions.add(question);
				askedIndices.add(wordIndex);

			}

			htmlBuilder.append("<html>");
			htmlBuilder.append("<head>");
			htmlBuilder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
			htmlBuilder.append("<script>");
			// Tapping an option's div checks the radio whose numeric id is i*10+j; getElementById
			// turns the number into a string id.
			htmlBuilder.append("function selectrd(id){");
			htmlBuilder.append("var tg=document.getElementById(id);");
			htmlBuilder.append("tg.checked=true;");
			htmlBuilder.append("}");
			htmlBuilder.append("function submitTest(){");
			htmlBuilder.append("var score=0;");
			htmlBuilder.append("var html=\"\";");

			htmlBuilder.append("var answers = new Array();");
			// Answers are written into the script as literals, e.g. answers[0] = 3;, so grading
			// runs in the page without calling back into Java.
			for (int loopi = 0; loopi < totalQuestions; loopi++) {
				htmlBuilder.append("answers["
						+ loopi
						+ "] = "
						+ ((Question) questions
								.get(loopi)).answerIndex
						+ ";");
			}

			htmlBuilder.append("for(loopi=0; loopi<"
					+ totalQuestions
					+ "; loopi++){");
			// Radios of question i share the name rb+i and carry values 0..4 in document order, so
			// indexing the group by the answer finds the correct radio.
			htmlBuilder.append("var radiogroup = document.getElementsByName(\"rb\"+loopi);");
			htmlBuilder.append("var correctansdiv = radiogroup[answers[loopi]].value;");
			htmlBuilder.append("var selectedansdiv = \"\";");
			htmlBuilder.append("for(var loopk=0; loopk<radiogroup.length; loopk++){");
			htmlBuilder.append("if (radiogroup[loopk].checked) {");
			htmlBuilder.append("selectedansdiv = radiogroup[loopk].value;");
			htmlBuilder.append("}");
			htmlBuilder.append("}");
			// Option divs have ids div+(i*10+j); e.g. question index 2, option 3 gives div23.
			// Steps of 10 keep the five options of each question apart.
			htmlBuilder.append("var correctansdivhandle = document.getElementById(\"div\"+((loopi*10)+parseInt(correctansdiv)));");
			htmlBuilder.append("var correctans = document.getElementById(\"div\"+((loopi*10)+parseInt(correctansdiv))).innerHTML;");
			htmlBuilder.append("if(selectedansdiv!=\"\"){");
			htmlBuilder.append("var selectedansdivhandle = document.getElementById(\"div\"+((loopi*10)+parseInt(selectedansdiv)));");
			htmlBuilder.append("var selectedans = document.getElementById(\"div\"+((loopi*10)+parseInt(selectedansdiv))).innerHTML;");
			htmlBuilder.append("}");
			htmlBuilder.append("var options = document.getElementById(\"options\"+loopi);");
			// Correctness is decided by comparing the text inside the two option divs, not their
			// indices.
			htmlBuilder.append("if(correctans == selectedans)");
			htmlBuilder.append("{");
			htmlBuilder.append("score= score+1;");
			// Green marks the correct option, red a wrong pick, and the blue shade the correct
			// option of a question left unanswered.
			htmlBuilder.append("correctansdivhandle.style.backgroundColor = '#00ff88';");
			htmlBuilder.append("}");
			htmlBuilder.append("else{");
			htmlBuilder.append("if(\"\" == selectedansdiv){");
			htmlBuilder.append("correctansdivhandle.style.backgroundColor = '#7094BC';");
			htmlBuilder.append("}");
			htmlBuilder.append("else{");
			htmlBuilder.append("selectedansdivhandle.style.setChecked = 'true';");
			htmlBuilder.append("selectedansdivhandle.style.backgroundColor = '#ff6050';");
			htmlBuilder.append("correctansdivhandle.style.backgroundColor = '#00ff88';");
			htmlBuilder.append("}");
			htmlBuilder.append("}");
			htmlBuilder.append("}");

			htmlBuilder.append("var mainwrapper = document.getElementById(\"mainwrapper\");");
			htmlBuilder.append("var submitbutton = document.getElementById(\"submitbutton\");");
			// Removing the submit button after grading means the score can be produced only once
			// per page load.
			htmlBuilder.append("mainwrapper.removeChild(submitbutton);");
			htmlBuilder.append("var scorediv = document.getElementById(\"score\");");

			htmlBuilder.append("scorediv.innerHTML = \"<h3>YOUR SCORE : \"+score+\" out of "
					+ totalQuestions
					+ "</h3>\";");
			htmlBuilder.append("var scrollabove = document.getElementById(\"scrollabove\");");
			htmlBuilder.append("scrollabove.innerHTML = \"Scroll above to see your score!\";");
			htmlBuilder.append("var instructions = document.getElementById(\"instructions\");");
			htmlBuilder.append("instructions.innerHTML = \"\";");
			htmlBuilder.append("}");
			htmlBuilder.append("</script>");
			htmlBuilder.append("<style>");
			htmlBuilder.append("body {background-color:#FA5565; } ");
			htmlBuilder.append("#header {margin:5px; padding:10px; font-size:25px; color:#ffffff;"
					+ "    text-align:center;  }");
			htmlBuilder.append("#instructions {margin:5px; padding:5px; font-size:15px; background-color:#FA5565; color:#ffffff; text-align:left; }");
			htmlBuilder.append("#questionbox {margin:5px; padding:5px; font-size:20px; background-color:#ffffff; }");
			htmlBuilder.append("#mainwrapper {margin:5px; padding:5px; background-color:#ffffff;     "
					+ " }");
			htmlBuilder.append("#question {margin:10px; color:#25225C; }");
			htmlBuilder.append(".optionbox {margin:10px; width:inherit; }");
			htmlBuilder.append(".radiobutton {width:1.5em; height:1.5em; }");
			htmlBuilder.append(".optiondiv {padding:10px; background-color:#BEF5F7; }");
			htmlBuilder.append("#submitbutton {padding:10px; font-size:25px; color:#ffffff;   width:inherit;"
					+ "    text-align:center;  background-color:#FA5565;}");
			htmlBuilder.append("</style>");
			htmlBuilder.append("</head>");
			htmlBuilder.append("<body>");
			htmlBuilder.append("<div id=\"header\">");
			htmlBuilder.append("Vocabulary Test<br />");
			htmlBuilder.append("<div id=\"instructions\">");
			htmlBuilder.append("Instructions :<br />");
			htmlBuilder.append("1. Total number of questions : "
					+ totalQuestions
					+ ".<br />");
			htmlBuilder.append("2. Each question carry 1 mark, no negative marks. <br />");
			htmlBuilder.append("3. Click the 'Submit' button given in the bottom of this page to Submit your answers.<br />");
			htmlBuilder.append("4. Questions are generated randomly, Do not press back button.<br />");
			htmlBuilder.append("5. You can continue giving this quiz even if you are offline.<br />");
			htmlBuilder.append("</div>");
			htmlBuilder.append("</div>");
			htmlBuilder.append("<div id=\"mainwrapper\">");
			htmlBuilder.append("<div id=\"score\" style=\" text-align:center; padding:10px; Border:1px solid black;\">");
			htmlBuilder.append("Press the below Submit Button after you finish!");
			htmlBuilder.append("</div>");
			// Each question block holds a 1-based number, the lowercased definition, then a
			// five-row table of radios and clickable option divs whose ids match those the script
			// looks up.
			for (int i = 0; i < totalQuestions; i++) {
				htmlBuilder.append("<div id=\"questionbox\">");
				htmlBuilder.append("<div id=\"question\">");
				htmlBuilder.append((i + 1)
						+ ")"
						+ ((Question) questions
								.get(i)).questionText
								.toLowerCase());
				htmlBuilder.append("</div>");
				htmlBuilder.append("<div class=\"optionbox\" id=\"options"
						+ i
						+ "\">");
				htmlBuilder.append("<table width=\"100%\">");
				for (int j = 0; j < 5; j++) {
					htmlBuilder.append("<tr>");
					htmlBuilder.append("<td width=\"30\">");
					// The shared name makes the five radios one choice; value j is what submitTest
					// reads back as the selected index.
					htmlBuilder.append("<input name=\"rb"
							+ i
							+ "\" value=\""
							+ j
							+ "\" class=\"radiobutton\" id=\""
							+ (i * 10 + j)
							+ "\" type=\"radio\">");
					htmlBuilder.append("</td>");
					htmlBuilder.append("<td >");
					htmlBuilder.append("<div class=\"optiondiv\" id=\"div"
							+ (i * 10 + j)
							+ "\" onclick=\"selectrd("
							+ (i * 10 + j)
							+ ")\" >");
					htmlBuilder.append(""
							+ ((Question) questions.get(i)).options[j]);
					htmlBuilder.append("</div>");
					htmlBuilder.append("</td>");
				}
				htmlBuilder.append("</table>");
				htmlBuilder.append("</div>");
				htmlBuilder.append("<hr>");
				htmlBuilder.append("</div>");
			}
			htmlBuilder.append("<input type=\"submit\" name=\"submit\" value=\"SUBMIT\" id=\"submitbutton\" onclick=\"submitTest()\" />");
			htmlBuilder.append("<div id=\"scrollabove\" style=\" text-align:center; padding:10px;\">");
			htmlBuilder.append("</div>");
			htmlBuilder.append("</div>");
			htmlBuilder.append("</body>");
			htmlBuilder.append("</html>");
		}
		webView = (WebView) this.findViewById(R.id.fullscreen_content);
		// The client reaches the page through this activity's webView field, so that field is
		// assigned just before.
		webView.setWebViewClient(new QuizWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());
		final WebSettings webSettings = webView.getSettings();
		// JavaScript must be on for selectrd and submitTest, which handle option taps and grading.
		webSettings.setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webSettings.setDomStorageEnabled(true);
		// The page comes from the built string with no base URL and no external resources.
		webView.loadDataWithBaseURL(null, htmlBuilder.toString(), "text/html", "utf-8", null);
	}
}
