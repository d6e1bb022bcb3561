package com.zennoro.grevocab.modeltests;

import android.view.View;

/**
 * 
 * This is the listener class for the Show/Hide passage button in the
 * GenerateTest_RC activity. Based on the visibility of the passage it toggles
 * the appearance of the passage and the text of the button.
 * 
 * 
 */
class RcPassageToggleListener implements View.OnClickListener {

	GenerateTest_RC test;

	RcPassageToggleListener(GenerateTest_RC testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		if (test.passageView.getVisibility() == View.GONE) {
			test.showTextButton.setText("Hide Passage");
			// The passage is fetched on every show by the current question's passageId. Questions
			// sharing a passageId therefore show the same text.
			String passage = test.db
					.getRcText(test.questions
							.get(test.currentIndex).passageId);
			test.passageView.setVisibility(View.VISIBLE);
			test.passageView.setText(passage);
		} else {
			test.showTextButton.setText("Show Passage");
			test.passageView.setVisibility(View.GONE);
		}
	}
}
