package com.zennoro.grevocab.modeltests;

import android.content.DialogInterface;

import com.zennoro.grevocab.R;

/**
 * 
 * Listener class for the dialog box prompted from the Submit button. It is
 * assigned to the "YES" button of the dialog box. It records the
 * intention of the user to submit the test. It claculates the score and updates
 * the total score as a member of GenerateTest_RC. This particular is
 * Reading Comprehension Test.
 * 
 * 
 */
class RcSubmitConfirmListener implements DialogInterface.OnClickListener {
	RcSubmitPromptListener owner;

	RcSubmitConfirmListener(RcSubmitPromptListener ownerArg) {
		owner = ownerArg;
	}

	public void onClick(DialogInterface dialog, int id) {
		// The flag is set before scoring, so later navigation shows results rather than questions.
		owner.test.db.savePage("mt_sub", 1);
		for (owner.test.loopIndex = 0; owner.test.loopIndex < owner.test.questions
				.size(); owner.test.loopIndex++) {
			int resp = owner.test.db.getPage("mt" + owner.test.loopIndex);
			// answer is a 1-based option number that maps onto consecutive ids from R.id.option1.
			// For example, "2" expects R.id.option1 + 1.
			if ((Integer.parseInt(owner.test.questions
					.get(owner.test.loopIndex).answer) - 1 + R.id.option1) == resp)
				owner.test.score++;
		}
		// Results start again from the first question.
		owner.test.currentIndex = 0;
		owner.test.showResult();

	}
}
