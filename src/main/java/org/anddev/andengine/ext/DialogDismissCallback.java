/*
 * When a scene transition completes, clears the manager's sceneChanging flag and then shows the
 * stored dialog scene.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.d.d.b;

class DialogDismissCallback implements SceneTransitionListener {

	final SceneManager mScene;
	private final b mDialog;

	// Constructor
	DialogDismissCallback(SceneManager scene, b dialog) {
		mScene = scene;
		mDialog = dialog;
	}

	@Override
	public void onTransitionComplete() {
		mScene.sceneChanging = false;
		mScene.showScene(mDialog);
	}

}
