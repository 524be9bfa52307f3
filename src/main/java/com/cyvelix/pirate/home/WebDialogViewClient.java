/*
 * Keeps every link the WebView follows inside it: each URL is loaded in the same view, and
 * returning true tells the WebView the load was handled.
 */
package com.cyvelix.pirate.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebDialogViewClient extends WebViewClient {

	final WebDialog dialog;

	WebDialogViewClient(WebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return true;
	}
}
