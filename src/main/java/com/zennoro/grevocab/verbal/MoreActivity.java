/*
 * Shows in a WebView the page whose address arrives in the "URL" extra, with a header button
 * handled by CloseClickListener. JavaScript and DOM storage are enabled, page loads go through
 * LoadingWebViewClient, and the back key steps back through the WebView history before it leaves
 * the screen.
 */
package com.zennoro.grevocab.verbal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.zennoro.grevocab.R;

/*
 * The webview used for showing the contents of the url passed to it, with a back button on the header bar
 */
public class MoreActivity extends BaseActivity {
	
	WebView webView;
	private String url = "http://appnews.example/2014/02/any-new-application-details-if.html";
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// Overwrites the field's initial value; getExtras() must not be null, so the starting
		// intent needs its extras.
		url = getIntent().getExtras().getString("URL");
		loadAd();
		Button backToMenuButton = (Button) findViewById(R.id.btnBackToMenu);
		backToMenuButton.setOnClickListener(new CloseClickListener(this));
		webView = (WebView) findViewById(R.id.fullscreen_content);
		webView.setWebViewClient(new LoadingWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON); 
		webSettings.setDomStorageEnabled(true);
		webView.loadUrl(url);	
	}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Returning true consumes the key, so the activity stays open while page history remains;
		// with no history, the default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
