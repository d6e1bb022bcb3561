/*
 * Starts Quiz with the activity's current totalQuestions in the totalQuestions extra, which
 * Quiz.onCreate reads as its question count.
 */
package com.zennoro.grevocab.quiz;

import android.content.Intent;
import android.view.View;

class StartQuizListener implements View.OnClickListener {
	final QuizMainActivity activity;

	StartQuizListener(QuizMainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Quiz.class);
		intent.putExtra("totalQuestions", activity.totalQuestions);
		activity.startActivity(intent);

	}

}
