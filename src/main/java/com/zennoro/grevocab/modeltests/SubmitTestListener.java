package com.zennoro.grevocab.modeltests;

import android.content.DialogInterface;

import com.zennoro.grevocab.R;

class SubmitTestListener implements DialogInterface.OnClickListener {
	ConfirmSubmitListener listener;

	SubmitTestListener(ConfirmSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		listener.activity.db.savePage("mt_sub", 1);
		listener.activity.currentIndex = 0;
		for (; listener.activity.currentIndex < listener.activity.testItems.size(); ++listener.activity.currentIndex) {
			String[] correctAnswerIndex = ((ModelTestItem) listener.activity.testItems
					.get(listener.activity.currentIndex)).answers.split(",");
			int firstAnswerIndex = Integer.parseInt(correctAnswerIndex[0]) - 1;
			int secondAnswerIndex = Integer.parseInt(correctAnswerIndex[1]) - 1;

			int correct1 = listener.activity.db.getPage("mt_"
					+ listener.activity.currentIndex + "_" + (R.id.testbuttons + firstAnswerIndex));
			int correct2 = listener.activity.db.getPage("mt_"
					+ listener.activity.currentIndex + "_" + (R.id.testbuttons + secondAnswerIndex));
			int totalSelected = listener.activity.db.getPage("mt_"
					+ listener.activity.currentIndex + "_" + R.id.testbuttons)
					+ listener.activity.db.getPage("mt_"
							+ listener.activity.currentIndex + "_" + (R.id.testbuttons + 1))
					+ listener.activity.db.getPage("mt_"
							+ listener.activity.currentIndex + "_" + (R.id.testbuttons + 2))
					+ listener.activity.db.getPage("mt_"
							+ listener.activity.currentIndex + "_" + (R.id.testbuttons + 3))
					+ listener.activity.db.getPage("mt_"
							+ listener.activity.currentIndex + "_" + (R.id.testbuttons + 4))
					+ listener.activity.db.getPage("mt_"
							+ listener.activity.currentIndex + "_" + (R.id.testbuttons + 5));
			// an answer counts only when exactly the two correct options are selected
			if ((correct1 == 1) && (correct2 == 1) && (totalSelected == 2)) {
				listener.activity.score += 1;

			}
		}
		listener.activity.pageIndex = 0;
		listener.activity.showResults();
	}

}
