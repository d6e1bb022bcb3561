/*
 * Wraps page loads in the quiz WebView with a cancelable progress dialog, shown when a page starts
 * or a link is followed and dismissed when a page finishes. Followed links load in the same view.
 * On a load error the content is replaced by a fixed error page through the Quiz's webView field.
 */
package com.zennoro.grevocab.quiz;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class QuizWebViewClient extends WebViewClient {
	final Quiz quiz;
	ProgressDialog progressDialog;

	QuizWebViewClient(Quiz quiz) {
		this.quiz = quiz;
		progressDialog = new ProgressDialog(quiz);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		progressDialog.setMessage("Loading...please wait...");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		progressDialog.setMessage("Loading...please wait...");
		progressDialog.setCancelable(true);
		progressDialog.show();
		view.loadUrl(url);
		// Returning true tells the WebView the load was handled here, since loadUrl was already
		// called.
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		quiz.webView
				.loadData(
						"<html><body><h1>Sorry, Your Quiz cannot be generated<br /></h1>"
								+ "<h5>1. Application did not load properly!<br />"
								+ "2. If you still find trouble, Reinstall this application </h5>"
								+ "</body></html>",
						"text/html", "utf-8");
	}

}
