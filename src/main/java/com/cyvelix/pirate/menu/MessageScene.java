/*
 * Detail page that shows a message in a vertical scroll viewport and runs a ConfirmCallback on
 * next turn. All four constructors funnel into the last one, which loads a size-40 white font
 * under a fixed key, optionally wraps the text, and adds a mask image and then the viewport to the
 * front layer. onNextTurn calls the callback and then unloads that same font key, so each scene
 * loads the font once and releases it when confirmed.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.ui.Orientation;
import org.anddev.andengine.ext.ui.ScrollViewport;
import android.graphics.Color;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.b.util.TextWrapper;

public class MessageScene extends BaseDetailScene {

	private final ConfirmCallback callback;
	private final ScrollViewport scrollView;

	/**
	 * Defaults to wrapped text with LEFT alignment.
	 */
	public MessageScene(GameMenuScene panelHost, String name, boolean stringImage, String message, ConfirmCallback callback) {
		this(panelHost, name, stringImage, message, callback, true);
	}

	/**
	 * Keeps wrapping on and uses the caller's alignment.
	 */
	public MessageScene(GameMenuScene panelHost, String name, boolean stringImage, String message, ConfirmCallback callback, org.anddev.andengine.h.k alignment) {
		this(panelHost, name, stringImage, message, callback, true, alignment);
	}

	/**
	 * Uses LEFT alignment with the caller's choice of wrapping.
	 */
	public MessageScene(GameMenuScene panelHost, String name, boolean stringImage, String message, ConfirmCallback callback, boolean formatText) {
		this(panelHost, name, stringImage, message, callback, formatText, org.anddev.andengine.h.k.LEFT);
	}

	public MessageScene(GameMenuScene panelHost, String name, boolean stringImage, String message, ConfirmCallback callback, boolean formatText, org.anddev.andengine.h.k alignment) {
		super(panelHost, name, stringImage);
		this.callback = callback;
		GrandLineApplication.getInstance().getMapManager().createSizedFontFromAsset("FONT_ID_TEXT_IN_SCROLL_PORT", "font/jiantizi.ttf", 40, true, Color.WHITE, 1024, 1024);
		String text = message;
		// When formatText is false, the message is used exactly as given and is not wrapped at 16.
		if (formatText) {
			text = TextWrapper.wrap(message, 16);
		}
		org.anddev.andengine.d.g.b messageText = new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getFont("FONT_ID_TEXT_IN_SCROLL_PORT"), text, alignment);
		messageText.e((h_() - messageText.h_()) / 2, 0);
		scrollView = new ScrollViewport((int) h_(), (int) (i_() - title.i_()), messageText, true, Orientation.vertical);
		scrollView.e(0, getContentBottom());
		org.anddev.andengine.d.f.d contentMask = new org.anddev.andengine.d.f.d(0, 0, 768f, 882f, GrandLineApplication.getTextureRegion("black_mask.png"));
		contentMask.e(0, i_() - contentMask.i_());
		addFront(contentMask);
		addFront(scrollView);
	}

	@Override
	protected org.anddev.andengine.d.d.e[] createChildren() {
		return new org.anddev.andengine.d.d.e[] {scrollView};
	}

	@Override
	public void onNextTurn() {
		// The callback runs first; the font loaded in the constructor is unloaded only afterwards.
		callback.onConfirm();
		GrandLineApplication.getInstance().getMapManager().unloadFont("FONT_ID_TEXT_IN_SCROLL_PORT");
	}
}
