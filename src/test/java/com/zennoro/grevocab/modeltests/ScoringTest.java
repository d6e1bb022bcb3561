/*
 * Checks partial scoring for three kinds of practice test: wrong, unanswered or half-right
 * questions score nothing, options turn green or red after submission, taps no longer change them,
 * and the stored choices stay put. It reuses the helpers of PracticeTestsTest.
 */
package com.zennoro.grevocab.modeltests;

import static com.zennoro.grevocab.modeltests.PracticeTestsTest.GREEN;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.RED;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.answer;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.checked;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.color;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.open;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.pair;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.practiceTests;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.submit;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.tap;
import static com.zennoro.grevocab.modeltests.PracticeTestsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.zennoro.grevocab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoringTest {

	/**
	 * Gives the option after option among count consecutive ids from first, wrapping round: with
	 * first = 100, option 104 and count 5, 100 + (4 + 1) % 5 = 100. For count above 1 it never
	 * returns option itself.
	 */
	static int other(int option, int first, int count) {
		return first + (option - first + 1) % count;
	}

	/**
	 * Question 0 gets a wrong option, question 1 the right one and question 2 none, so the score
	 * is 1.
	 */
	@Test
	public void wrongAndUnansweredQuestionsScoreNothing() throws Exception {
		GenerateTest_Anl_Ant t = (GenerateTest_Anl_Ant) open(practiceTests(), 0, 0);
		int right0 = R.id.option1 + answer(t.questions.get(0)) - 1;
		int wrong0 = other(right0, R.id.option1, 5);
		int right1 = R.id.option1 + answer(t.questions.get(1)) - 1;
		int right2 = R.id.option1 + answer(t.questions.get(2)) - 1;
		t.findViewById(wrong0).performClick();
		t.nextButton.performClick();
		t.findViewById(right1).performClick();
		submit(t, true);

		assertTrue(text(t, R.id.tvTitle).endsWith("*** YOUR SCORE = 1 ***"));
		assertEquals(GREEN, color(t, right0));
		assertEquals(RED, color(t, wrong0));
		assertTrue(checked(t, wrong0));
		// The tap after submission must not move the choice: question 0 stays red, and the page
		// stored under mt0 still holds the wrong option's id.
		tap(t, right0);
		t.nextButton.performClick();
		t.previousButton.performClick();
		assertEquals(RED, color(t, wrong0));
		assertEquals(wrong0, t.db.getPage("mt0"));
		t.nextButton.performClick();
		assertEquals(GREEN, color(t, right1));
		assertEquals(Color.WHITE, color(t, other(right1, R.id.option1, 5)));
		t.nextButton.performClick();
		assertEquals(GREEN, color(t, right2));
		// k from 1 to 4 covers the four options other than right2, wrapping past the fifth; all
		// stay white since question 2 went unanswered.
		for (int k = 1; k < 5; k++) {
			int id = R.id.option1 + (right2 - R.id.option1 + k) % 5;
			assertEquals(Color.WHITE, color(t, id));
		}
		assertEquals("Explanation:\n" + t.questions.get(2).explanation, text(t, R.id.tvExplanation));
	}

	/**
	 * Question 0 has only the first blank right, question 1 only the second, question 2 both, so
	 * one point.
	 */
	@Test
	public void multipleBlankScoresOnlyWhenBothGroupsAreRight() throws Exception {
		GenerateTest_TC t = (GenerateTest_TC) open(practiceTests(), 3, 0);
		int[] q0 = pair(((DetailedWordItem) t.questions.get(0)).answer, R.id.option11, R.id.option21);
		int[] q1 = pair(((DetailedWordItem) t.questions.get(1)).answer, R.id.option11, R.id.option21);
		int[] q2 = pair(((DetailedWordItem) t.questions.get(2)).answer, R.id.option11, R.id.option21);
		int wrong0 = other(q0[1], R.id.option21, 5);
		t.findViewById(q0[0]).performClick();
		t.findViewById(wrong0).performClick();
		t.nextButton.performClick();
		t.findViewById(other(q1[0], R.id.option11, 5)).performClick();
		t.findViewById(q1[1]).performClick();
		t.nextButton.performClick();
		t.findViewById(q2[0]).performClick();
		t.findViewById(q2[1]).performClick();
		submit(t, true);

		assertTrue(text(t, R.id.tvTitle).endsWith("*** YOUR SCORE = 1 ***"));
		assertEquals(GREEN, color(t, q0[0]));
		assertEquals(GREEN, color(t, q0[1]));
		assertEquals(RED, color(t, wrong0));
		// Taps after submission leave question 0's stored choices under mt_rg10 and mt_rg20
		// unchanged.
		tap(t, q0[1]);
		tap(t, other(q0[0], R.id.option11, 5));
		assertEquals(wrong0, t.dbHelper.getPage("mt_rg20"));
		assertEquals(q0[0], t.dbHelper.getPage("mt_rg10"));
		t.nextButton.performClick();
		assertEquals(RED, color(t, other(q1[0], R.id.option11, 5)));
	}

	@Test
	public void sentenceEquivalenceScoresOnlyTheTwoRightBoxes() throws Exception {
		GenerateTest_SE t = (GenerateTest_SE) open(practiceTests(), 4, 0);
		// third[i] is the lowest option1-based id that is neither right box, e.g. option3 when the
		// answer is "1,2".
		int[][] right = new int[4][];
		int[] third = new int[4];
		for (int i = 0; i < 4; i++) {
			right[i] = pair(((ModelTestItem) t.questions.get(i)).answer, R.id.option1, R.id.option1);
			third[i] = R.id.option1;
			while (third[i] == right[i][0] || third[i] == right[i][1]) {
				third[i]++;
			}
		}
		// Question 0 adds a third box, question 1 ticks one right box, question 2 ticks and
		// unticks the third, question 3 ticks both right boxes in reverse order; only questions 2
		// and 3 count, hence 2.
		int[][] clicks = {
				{right[0][0], right[0][1], third[0]},
				{right[1][0]},
				{right[2][0], third[2], right[2][1], third[2]},
				{right[3][1], right[3][0]}};
		for (int i = 0; i < 4; i++) {
			for (int id : clicks[i]) {
				t.findViewById(id).performClick();
			}
			t.nextButton.performClick();
		}
		submit(t, true);

		assertTrue(text(t, R.id.tvTitle).endsWith("*** YOUR SCORE = 2 ***"));
		assertEquals(GREEN, color(t, right[0][0]));
		assertEquals(GREEN, color(t, right[0][1]));
		assertEquals(RED, color(t, third[0]));
		assertTrue(checked(t, third[0]));
		tap(t, third[0]);
		assertTrue(checked(t, third[0]));
		t.nextButton.performClick();
		// An unticked right box is still painted green.
		assertTrue(checked(t, right[1][0]));
		assertFalse(checked(t, right[1][1]));
		assertEquals(GREEN, color(t, right[1][1]));
		t.nextButton.performClick();
		assertFalse(checked(t, third[2]));
		assertEquals(Color.WHITE, color(t, third[2]));
	}
}
