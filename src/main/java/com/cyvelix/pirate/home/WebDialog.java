/*
 * Android dialog that shows a URL in a WebView with JavaScript enabled, sized from the default
 * display. Its back button cancels it and notifies the optional callback.
 */
package com.cyvelix.pirate.home;

import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;

public class WebDialog extends Dialog {

	/**
	 * Read by DialogCloseListener after cancelling. It may stay null, in which case nothing is
	 * notified.
	 */
	DialogCallback callback;

	public WebDialog(String url) {
		super(GrandLineApplication.getInstance().getActivity(), R.style.base_dialog);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		// Sizes are truncated to int: a 720 by 1280 display gives 619 by 640.
		int lw = (int) (display.getWidth() * 0.86);
		int lh = (int) (display.getHeight() * 0.5);

		LayoutInflater inflater = LayoutInflater.from(GrandLineApplication.getInstance().getActivity());
		View root = inflater.inflate(R.layout.web_dialog, null);
		WebView webView = (WebView) root.findViewById(R.id.web);
		ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
		layoutParams.width = lw;
		layoutParams.height = lh;
		webView.setLayoutParams(layoutParams);
		webView.loadUrl(url);

		((Button) root.findViewById(R.id.btn_back)).setOnClickListener(createCloseListener());

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		// Link navigation stays inside this WebView through WebDialogViewClient.
		webView.setWebViewClient(new WebDialogViewClient(this));

		setContentView(root);
	}

	private View.OnClickListener createCloseListener() {
		return new DialogCloseListener(this);
	}

	public void setCallback(DialogCallback callback) {
		this.callback = callback;
	}

}
