/*
 * BaseScene variant that attaches its dialog and sprite to a DialogController instead of the
 * SceneListener. menu is assigned only after the BaseScene constructor returns, so the create
 * hooks and onDialogSetup cannot use it. exit calls i() on both and then queues a ClearSceneTask
 * on the engine, so X() runs from that task.
 */
package com.cyvelix.pirate.story;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.DialogController;

public abstract class MenuScene extends BaseScene {
	protected final DialogController menu;

	public MenuScene(SceneListener listener, int textResource, DialogController menu) {
		super(listener, textResource);
		this.menu = menu;
	}

	public MenuScene(SceneListener listener, DialogController menu) {
		// Passing -1 makes hasDialog false.
		this(listener, -1, menu);
	}

	@Override
	public void enter() {
		if (hasDialog) {
			dialog.animateFrames();
			menu.d(dialog);
		}
		onShow();
		menu.d(sprite);
	}

	@Override
	public void exit() {
		if (hasDialog) {
			dialog.i();
		}
		sprite.i();
        GrandLineApplication.getInstance().getEngine().a(new ClearSceneTask(this));
	}
}
