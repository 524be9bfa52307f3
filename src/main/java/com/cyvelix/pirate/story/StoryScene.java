/*
 * Built on the application's scene stack and engine, it loads the story font and then builds the
 * TalkPanel for the stage, registers its skip button and frame as tap listeners, attaches the
 * panel and starts its opening. The font is created before the panel makes any text. The tap and
 * skip listeners both hold this scene, so they can reach talkPanel and close().
 */
package com.cyvelix.pirate.story;

import android.graphics.Color;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.e.d;
import org.anddev.andengine.ext.SceneTransition;
import org.anddev.andengine.ext.ui.AndButtonListener;

/**
 * Story playback for one stage. It hosts a TalkPanel and calls finishListener from close().
 */
public class StoryScene extends SceneTransition {

	/**
	 * Package-visible so StoryTapListener can read the panel's index, lines, text, sprites and
	 * frame.
	 */
	TalkPanel talkPanel;
	private StoryFinishListener finishListener;

	public void setFinishListener(StoryFinishListener listener) {
		finishListener = listener;
	}

	private d createTapListener() {
		return new StoryTapListener(this);
	}

	private AndButtonListener createClickListener() {
		return new StoryClickListener(this);
	}

	public StoryScene(long stageId) {
		super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine());
		// This font is unloaded in close(), so TalkPanel text only works while the scene is live.
		GrandLineApplication.getInstance().getMapManager().createSizedFontFromAsset("FONT_ID_STRORY_TEXT", "font/jiantizi.ttf", 40, true,
				Color.BLACK, 1024, 1024);
		talkPanel = new TalkPanel(createTapListener(), createClickListener(), stageId);
		// getLayers returns the skip button and the frame, so both receive touches for this scene.
		for (int i = 0; i < talkPanel.getLayers().length; i++) {
			setTapListener(talkPanel.getLayers()[i]);
		}
		d(talkPanel);
		talkPanel.open();

	}

	public void centerPanel() {
		// Example: with h_() 655 and i_() 400, x is (768 - 655) / 2 = 56.5 and y is (1280 - 400) /
		// 2 = 440.
		float x = (768f - h_()) / 2;
		float y = (1280f - i_()) / 2;
		showAt(GrandLineApplication.getInstance().getEngineSettings(), x, y);
	}

	@Override
	public void close() {
		super.close();
		GrandLineApplication.getInstance().getMapManager().unloadFont("FONT_ID_STRORY_TEXT");
		// With no listener set, close still unloads the font and only skips the callback.
		if (finishListener != null) {
			finishListener.onFinished();
		}
	}

}
