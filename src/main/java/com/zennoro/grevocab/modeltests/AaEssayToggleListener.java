package com.zennoro.grevocab.modeltests;

import android.view.View;

/**
 * 
 * Listener class to the show/hide essay button in {@link GenerateTest_AA}.
 * On click of the button, toggles the visibility of the essay.
 * 
 * 
 */
class AaEssayToggleListener implements View.OnClickListener {
	GenerateTest_AA test;

	AaEssayToggleListener(GenerateTest_AA testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		if (test.essayView.getVisibility() == View.GONE) {
			test.essayView.setVisibility(View.VISIBLE);
			// A topic containing "issue", such as "issue_2", selects the issue essays. Any other
			// topic, such as "argument_1", uses the argument essays. Both are indexed by
			// questionIndex.
			if (test.topic.contains("issue")) {
				test.essayView.setText(test.issueEssays[test.questionIndex]);
			} else
				test.essayView
						.setText(test.argumentEssays[test.questionIndex]);
			test.showEssayButton.setText("Hide Essay");
		} else {
			test.essayView.setVisibility(View.GONE);
			test.showEssayButton.setText("Show Essay");
		}
	}
}
