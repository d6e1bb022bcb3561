/*
 * Checks the generated vocabulary quiz page. tick opens the quiz menu and ticks the checkbox at
 * one grid position; start sets the slider to the number of questions, opens the quiz and returns
 * the HTML its web view loaded.
 */
package com.zennoro.grevocab.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.zennoro.grevocab.App;
import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private QuizMainActivity tick(int position) throws Exception {
		QuizMainActivity main = (QuizMainActivity) App.click(App.start(), R.id.ibMenuItem4);
		((CheckBox) main.menuGrid.getAdapter().getView(position, null, main.menuGrid)).performClick();
		return main;
	}

	private String start(QuizMainActivity main, int questions) throws Exception {
		main.seekBar.setProgress(questions);
		return shadowOf(((Quiz) App.click(main, R.id.btnStartQuiz)).webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void eachQuestionShowsADefinitionWithItsWordAmongFiveOthers() throws Exception {
		QuizMainActivity main = tick(26);
		String page = start(main, 12);
		Map<String, String> wordOf = new HashMap<String, String>();
		// Definitions are keyed in lower case, the form the page's question text is matched
		// against.
		for (Object o : main.db.searchWords("")) {
			wordOf.put(((Word) o).definition.toLowerCase(), ((Word) o).word);
		}
		for (int i = 0; i < 12; i++) {
			Matcher key = Pattern.compile("answers\\[" + i + "\\] = (\\d);").matcher(page);
			Matcher question = Pattern.compile("<div id=\"question\">" + (i + 1) + "\\)(.*?)</div>").matcher(page);
			assertTrue(key.find());
			assertTrue(question.find());
			String right = wordOf.get(question.group(1));
			for (int j = 0; j < 5; j++) {
				// Option j of question i sits in the div numbered i * 10 + j, e.g. div23 for
				// question 2 option 3; the one answers[i] names must be the defined word, the
				// other four different known words.
				Matcher option = Pattern.compile("id=\"div" + (i * 10 + j) + "\"[^>]*>(.*?)</div>").matcher(page);
				assertTrue(option.find());
				if (j == Integer.parseInt(key.group(1))) {
					assertEquals(right, option.group(1));
				} else {
					assertNotEquals(right, option.group(1));
					assertTrue(wordOf.containsValue(option.group(1)));
				}
			}
		}
	}

	@Test
	public void moreQuestionsThanTickedWordsGivesTheSorryPage() throws Exception {
		QuizMainActivity main = tick(23);
		// The number of words searchWords("X") returns is the pool size here: one question more
		// gives the sorry page, exactly that many fills answers up to index words - 1.
		int words = main.db.searchWords("X").size();
		assertTrue(start(main, words + 1).contains("Sorry, Your Quiz cannot be generated"));
		String page = start(main, words);
		assertFalse(page.contains("Sorry"));
		assertTrue(page.contains("answers[" + (words - 1) + "] = "));
	}
}
