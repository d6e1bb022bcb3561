/*
 * Copies the seek bar's progress straight into totalQuestions and shows it in the label, for user
 * and programmatic changes alike; progress 0 sets zero questions. Touch start and stop need no
 * handling.
 */
package com.zennoro.grevocab.quiz;

import android.widget.SeekBar;

class TotalQuestionsSeekListener implements SeekBar.OnSeekBarChangeListener {
	final QuizMainActivity activity;

	TotalQuestionsSeekListener(
			QuizMainActivity quizMainActivity) {
		activity = quizMainActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.totalQuestions = progress;
		activity.totalLabel.setText("Total no. of Questions : "
				+ activity.totalQuestions);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
