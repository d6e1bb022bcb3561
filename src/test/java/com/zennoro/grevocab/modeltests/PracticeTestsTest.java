/*
 * Drives the practice-tests section end to end: unlocking it through the rate prompt, the list of
 * eight kinds with three model tests each, and taking every test to a full score. practiceTests
 * starts the app, accepts the prompt and opens the section; open expands a group and clicks one
 * child to start its test; takeTest answers each question, walks back, cancels and then confirms
 * submission, and checks score, colours and explanation. ScoringTest reuses these static helpers.
 */
package com.zennoro.grevocab.modeltests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zennoro.grevocab.App;
import com.zennoro.grevocab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.function.IntFunction;

@RunWith(RobolectricTestRunner.class)
public class PracticeTestsTest {

	/**
	 * ARGB colours that an option's ColorDrawable background takes after submission when it is a
	 * right or a wrong choice.
	 */
	static final int GREEN = 0xFFA6E37B, RED = 0xFFE3877B;

	/**
	 * While the section is locked, clicking the sixth menu item shows an alert instead of a new
	 * screen; idle lets it show before it is fetched.
	 */
	static AlertDialog prompt(Activity menu) {
		menu.findViewById(R.id.ibMenuItem6).performClick();
		App.idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		App.idle();
	}

	/**
	 * Accepting the prompt starts a store intent; it is taken off the queue here so that App.click
	 * opens the tests menu and not that intent.
	 */
	static Menu_PracticeTests practiceTests() throws Exception {
		Activity menu = App.start();
		press(prompt(menu), DialogInterface.BUTTON_POSITIVE);
		shadowOf(menu).getNextStartedActivity();
		return (Menu_PracticeTests) App.click(menu, R.id.ibMenuItem6);
	}

	/**
	 * getFlatListPosition turns the packed group and child into a row index; e.g. group 0 child 2
	 * is row 3, after its header and two children, when no other group is expanded. The row view
	 * comes straight from the adapter and pos doubles as the id.
	 */
	static Activity open(Menu_PracticeTests menu, int group, int child) throws Exception {
		ExpandableListView list = menu.listView;
		list.expandGroup(group);
		int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		App.idle();
		return App.next(menu);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int color(Activity a, int id) {
		return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
	}

	static boolean checked(Activity a, int id) {
		return ((CompoundButton) a.findViewById(id)).isChecked();
	}

	/* A finger's tap, which reaches only a clickable view. */
	static void tap(Activity a, int id) {
		// Unlike performClick, which runs the listener whatever the view's state, these down and
		// up events go through touch handling, so the tests can check options that stop responding
		// after submission.
		View view = a.findViewById(id);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		App.idle();
	}

	static void submit(Activity test, boolean yes) {
		test.findViewById(R.id.btnSubmit).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
	}

	/**
	 * Expects [1/n] in the title on the first question and questions numbered from 1, e.g. "3. "
	 * for i = 2. right maps a question index to the ids to click, and full marks are expected, so
	 * they must be exactly the right ones.
	 */
	static void takeTest(Activity t, String title, int n, IntFunction<int[]> right, String explanation) {
		assertEquals(title + " [1/" + n + "]", text(t, R.id.tvTitle));
		for (int i = 0; i < n; i++) {
			assertTrue(text(t, R.id.tvQuestion).startsWith((i + 1) + ". "));
			for (int id : right.apply(i)) {
				t.findViewById(id).performClick();
			}
			// Next is pressed only between questions, 29 times for n = 30, so the loop ends on the
			// last question, where Next is hidden.
			if (i < n - 1) {
				t.findViewById(R.id.btnNext).performClick();
			}
		}
		assertEquals(View.INVISIBLE, t.findViewById(R.id.btnNext).getVisibility());
		for (int i = 1; i < n; i++) {
			t.findViewById(R.id.btnPrevious).performClick();
		}
		assertEquals(title + " [1/" + n + "]", text(t, R.id.tvTitle));
		for (int id : right.apply(0)) {
			assertTrue(checked(t, id));
		}

		// Declining leaves the test open: Submit stays and the title carries no score.
		submit(t, false);
		assertEquals(View.VISIBLE, t.findViewById(R.id.btnSubmit).getVisibility());
		assertEquals(title + " [1/" + n + "]", text(t, R.id.tvTitle));

		// Confirming appends the score, n when every answer is right, hides Submit, paints the
		// first question's right options green and shows its explanation.
		submit(t, true);
		assertEquals(title + " [1/" + n + "]\n*** YOUR SCORE = " + n + " ***", text(t, R.id.tvTitle));
		assertEquals(View.GONE, t.findViewById(R.id.btnSubmit).getVisibility());
		for (int id : right.apply(0)) {
			assertEquals(GREEN, color(t, id));
		}
		assertEquals(View.VISIBLE, t.findViewById(R.id.tvExplanation).getVisibility());
		assertEquals("Explanation:\n" + explanation, text(t, R.id.tvExplanation));
	}

	/**
	 * The answer field holds a 1-based option number; "3" maps to R.id.option1 + 2, which relies
	 * on the option ids being consecutive.
	 */
	static int answer(Object item) {
		return Integer.parseInt(((ModelTestItem) item).answer);
	}

	/**
	 * Splits an answer like "2,4" into {first + 1, second + 3}; with option11 and option21 that is
	 * the second box of one row and the fourth of the other, while sentence equivalence passes
	 * option1 twice for two boxes of one set.
	 */
	static int[] pair(String answer, int first, int second) {
		String[] parts = answer.split(",");
		return new int[] {first + Integer.parseInt(parts[0]) - 1, second + Integer.parseInt(parts[1]) - 1};
	}

	/**
	 * Before rating, the sixth item lacks the unlocked icon and the prompt starts nothing until
	 * Yes, which opens the store page for the app's package.
	 */
	@Test
	public void rateUnlocksPracticeTestsOfEightKinds() throws Exception {
		Activity menu = App.start();
		View item6 = menu.findViewById(R.id.ibMenuItem6);
		assertNotEquals(R.drawable.practice2, shadowOf(item6.getBackground()).getCreatedFromResId());
		AlertDialog prompt = prompt(menu);
		assertEquals("Rate me on play store to gain access for this section!", shadowOf(prompt).getTitle().toString());
		assertNull(shadowOf(menu).getNextStartedActivity());

		press(prompt, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("market://details?id=com.zennoro.grevocab"));

		Menu_PracticeTests tests = (Menu_PracticeTests) App.click(menu, R.id.ibMenuItem6);
		// The pause and resume cycle lets the menu refresh; the unlocked practice2 icon is
		// expected once it resumes.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(menu);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(menu);
		assertEquals(R.drawable.practice2, shadowOf(item6.getBackground()).getCreatedFromResId());

		ExpandableListAdapter adapter = tests.listView.getExpandableListAdapter();
		// Eight groups of three children; the third child of each is labelled Model Test 3.
		assertEquals(8, adapter.getGroupCount());
		for (int g = 0; g < 8; g++) {
			assertEquals(3, adapter.getChildrenCount(g));
			TextView child = (TextView) adapter.getChildView(g, 2, true, null, tests.listView).findViewById(R.id.lblListItem);
			assertEquals("Model Test 3", child.getText().toString());
		}
	}

	/**
	 * Declining closes the prompt without starting anything, and the next click builds a new
	 * prompt while the icon stays locked.
	 */
	@Test
	public void notNowKeepsPracticeTestsLocked() throws Exception {
		Activity menu = App.start();
		AlertDialog first = prompt(menu);
		press(first, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(first.isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());

		AlertDialog second = prompt(menu);
		assertNotEquals(first, second);
		assertTrue(second.isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertNotEquals(R.drawable.practice2, shadowOf(menu.findViewById(R.id.ibMenuItem6).getBackground()).getCreatedFromResId());
	}

	/**
	 * Groups 0 to 2 share GenerateTest_Anl_Ant; child c reads the table named by its kind's prefix
	 * and c + 1, e.g. antonyms_2 for group 1 child 1, and each test has 30 single-answer
	 * questions.
	 */
	@Test
	public void analogiesAntonymsAndSingleBlankScoreFullMarks() throws Exception {
		Menu_PracticeTests menu = practiceTests();
		String[] kinds = {"Analogies", "Antonyms", "Text Completion - Single Blank"};
		String[] tables = {"analogies_", "antonyms_", "tc_single_"};
		for (int g = 0; g < 3; g++) {
			for (int c = 0; c < 3; c++) {
				GenerateTest_Anl_Ant t = (GenerateTest_Anl_Ant) open(menu, g, c);
				assertEquals(tables[g] + (c + 1), t.tableName);
				takeTest(t, kinds[g] + "\nModel Test " + (c + 1), 30,
						i -> new int[] {R.id.option1 + answer(t.questions.get(i)) - 1}, t.questions.get(0).explanation);
			}
		}
	}

	/**
	 * Group 3 has two answers per question, one in the option11 row and one in the option21 row.
	 */
	@Test
	public void multipleBlankScoresFullMarks() throws Exception {
		Menu_PracticeTests menu = practiceTests();
		for (int c = 0; c < 3; c++) {
			GenerateTest_TC t = (GenerateTest_TC) open(menu, 3, c);
			assertEquals("tc_multiple_" + (c + 1), t.tableName);
			takeTest(t, "Text Completion - Multiple Blank\nModel Test " + (c + 1), 30,
					i -> pair(((DetailedWordItem) t.questions.get(i)).answer, R.id.option11, R.id.option21),
					((DetailedWordItem) t.questions.get(0)).explanation);
		}
	}

	@Test
	public void sentenceEquivalenceScoresFullMarks() throws Exception {
		Menu_PracticeTests menu = practiceTests();
		for (int c = 0; c < 3; c++) {
			GenerateTest_SE t = (GenerateTest_SE) open(menu, 4, c);
			assertEquals("sent_equi_" + (c + 1), t.tableName);
			takeTest(t, "Sentence Equivalence\nModel Test " + (c + 1), 30,
					i -> pair(((ModelTestItem) t.questions.get(i)).answer, R.id.option1, R.id.option1),
					((ModelTestItem) t.questions.get(0)).explanation);
		}
	}

	@Test
	public void readingComprehensionScoresFullMarksAndShowsEachPassage() throws Exception {
		Menu_PracticeTests menu = practiceTests();
		for (int c = 0; c < 3; c++) {
			GenerateTest_RC t = (GenerateTest_RC) open(menu, 5, c);
			assertEquals("RC_" + (c + 1), t.tableName);
			int n = t.questions.size();
			assertTrue(n > 1);
			// Show Passage reveals the text that the first question's passage id reads from the
			// database.
			t.showTextButton.performClick();
			assertEquals(View.VISIBLE, t.passageView.getVisibility());
			assertEquals("Hide Passage", t.showTextButton.getText().toString());
			String passage = t.db.getRcText(t.questions.get(0).passageId);
			assertFalse(passage.isEmpty());
			assertEquals(passage, t.passageView.getText().toString());
			// k becomes the index of the first question with another passage; passages 1, 1, 1, 2
			// give k = 3, so k Next presses reach the second passage.
			int k = 1;
			while (t.questions.get(k).passageId == t.questions.get(0).passageId) {
				k++;
			}
			for (int i = 0; i < k; i++) {
				t.nextButton.performClick();
			}
			assertNotEquals(passage, t.passageView.getText().toString());
			// Hiding and showing again loads the passage of the current question, not the first
			// one.
			t.showTextButton.performClick();
			assertEquals(View.GONE, t.passageView.getVisibility());
			assertEquals("Show Passage", t.showTextButton.getText().toString());
			t.showTextButton.performClick();
			assertEquals(t.db.getRcText(t.questions.get(k).passageId), t.passageView.getText().toString());
			for (int i = 0; i < k; i++) {
				t.previousButton.performClick();
			}
			assertEquals(passage, t.passageView.getText().toString());

			takeTest(t, "Reading Comprehension\nModel Test " + (c + 1), n,
					i -> new int[] {R.id.option1 + answer(t.questions.get(i)) - 1}, t.questions.get(0).explanation);
			// After submission a tap on the next option, taken cyclically, must leave the right
			// option checked.
			int right = R.id.option1 + answer(t.questions.get(0)) - 1;
			tap(t, ScoringTest.other(right, R.id.option1, 5));
			assertTrue(checked(t, right));
		}
	}

	/**
	 * Groups 6 and 7 hold writing tasks: child c shows prompt c of the matching array, and its
	 * sample essay stays hidden until Show Essay toggles it, with the label switching to Hide
	 * Essay.
	 */
	@Test
	public void writingTasksShowPromptAndSampleEssay() throws Exception {
		Menu_PracticeTests menu = practiceTests();
		for (int g = 6; g < 8; g++) {
			for (int c = 0; c < 3; c++) {
				GenerateTest_AA t = (GenerateTest_AA) open(menu, g, c);
				String kind = g == 6 ? "Issue Writing" : "Argument Writing";
				assertEquals(kind + "\nModel Test " + (c + 1), text(t, R.id.tvTitle));
				assertEquals((g == 6 ? t.issuePrompts : t.argumentPrompts)[c], text(t, R.id.tvQuestion));
				assertEquals(View.GONE, t.essayView.getVisibility());
				t.showEssayButton.performClick();
				assertEquals(View.VISIBLE, t.essayView.getVisibility());
				assertEquals((g == 6 ? t.issueEssays : t.argumentEssays)[c], text(t, R.id.tvEssay));
				assertEquals("Hide Essay", t.showEssayButton.getText().toString());
				t.showEssayButton.performClick();
				assertEquals(View.GONE, t.essayView.getVisibility());
			}
		}
	}
}
