/*
 * Shows a cancelable progress dialog while MoreActivity's web view loads a page and dismisses it
 * when the page finishes. If loading fails, it loads a built-in message page instead.
 */
package com.zennoro.grevocab.verbal;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadingWebViewClient extends WebViewClient {
	ProgressDialog progressDialog;
	final MoreActivity activity;

	LoadingWebViewClient(MoreActivity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
	}

	public void onPageFinished(WebView view, String url) {

		// Skips the dismiss when the user has already cancelled the dialog or it was never shown.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}

	public void onPageStarted(WebView view, String url, Bitmap bitmap) {

		super.onPageStarted(view, url, bitmap);

		progressDialog.setMessage("Loading...please wait...");

		progressDialog.setCancelable(true);

		progressDialog.show();

	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {

		String HTML = "<html><body><h1>This webpage is not available<br /></h1><h5>1. Please check your internet connection!<br />2. If you still find trouble, close the application and return back </h5></body></html>";

		activity.webView.loadData(HTML, "text/html", null);

	}

	/**
	 * Loads every link in this same view and returns true, so no other app handles it. The dialog
	 * is shown here as well as in onPageStarted.
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		progressDialog.setMessage("Loading...please wait...");

		progressDialog.setCancelable(true);

		progressDialog.show();
		view.loadUrl(url);

		return true;
	}
}
