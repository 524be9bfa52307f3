/*
 * Shows this container as a dialog scene through SceneManager and tracks whether it is up. Every
 * show variant ends in showAtWithFlags. It closes any dialog already shown, builds a fresh entity
 * with createDialog, hands it to the scene manager, attaches an ActionFilter and then notifies the
 * lifecycle listener. close undoes this and reports onStop. Only one dialog per controller is held
 * at a time, in mShownDialog.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.c.a_2;
import org.anddev.andengine.d.d.b;

public class DialogController extends ViewContainer {

	private final SceneManager mScene;
	private final a_2 mEngine;

	private b mShownDialog;

	boolean mModal = false;

	private boolean mShowing = false;

	private LifecycleListener mDialogListener;

	/**
	 * Constructor with default width/height.
	 */
	public DialogController(SceneManager scene, a_2 engine) {
		// Passes engine.e().i() and engine.e().j() as width and height, with modal set to false.
		this(scene, engine, false, engine.e().i(), engine.e().j());
	}

	public DialogController(SceneManager scene, a_2 engine, boolean modal,
			float width, float height) {
		super(width, height);
		mScene = scene;
		mEngine = engine;
		mModal = modal;
	}

	/**
	 * Shows the dialog on the scene.
	 */
	public b show(org.anddev.andengine.c.a.b bounds) {
		// Always centers the dialog, without suspending or darkening, and always passes modal true
		// whatever the mModal field holds.
		return showCentered(bounds, false, false, true /* modal */);
	}

	public b showAt(org.anddev.andengine.c.a.b bounds, float x, float y) {
		return showAtWithFlags(bounds, x, y, false, false, true /* modal */);
	}

	/**
	 * Shows the dialog on the main scene in the center of the screen.
	 */
	public b showCentered(org.anddev.andengine.c.a.b bounds, boolean suspendPrevious,
			boolean darken, boolean modal) {
		// Each offset is half the leftover space. With bounds.i() 480 and h_() 200, x is (480 -
		// 200) / 2 = 140.
		return showAtWithFlags(bounds, (bounds.i() - h_()) / 2,
				(bounds.j() - i_()) / 2, suspendPrevious, darken, modal);
	}

	/**
	 * Shows the dialog on the main scene at the specified position.
	 */
	public b showAtWithFlags(org.anddev.andengine.c.a.b bounds, float centerX,
			float centerY, boolean suspendPrevious, boolean darken, boolean modal) {
		// Showing again first closes the current dialog, so the earlier scene is restored and
		// onStop fires before the new onStart.
		if (mShownDialog != null) {
			DebugLog.warning("AndDialog",
					"Dialog is allready shown! Not show again!");
			close();
		}
		mShownDialog = createDialog(bounds, centerX, centerY);
		mScene.setSceneWithFlags(mShownDialog, suspendPrevious, darken, modal);
		mShowing = true;
		mShownDialog.a(new ActionFilter(this, modal));
		if (mDialogListener != null) {
			mDialogListener.onStart();
		}
		return mShownDialog;
	}

	/**
	 * Subclasses can override this to supply a different dialog entity; by default the entity
	 * wraps this container.
	 */
	protected b createDialog(org.anddev.andengine.c.a.b bounds, float centerX,
			float centerY) {
		return new WrapperEntity(this, this, bounds, centerX, centerY);
	}

	/**
	 * State is reset before the listener is notified, so a listener that calls isShowing sees
	 * false.
	 */
	public void close() {
		mScene.backToScene(mShownDialog);
		mShownDialog = null;
		mShowing = false;
		if (mDialogListener != null) {
			mDialogListener.onStop();
		}
	}

	public boolean isShowing() {
		return mShowing;
	}

}
