/*
 * Draw widget built from a lever handle sprite, a clipped window holding a static background, a
 * scrolling background and the reel strip, and a name label. The touch listener on the handle
 * drives the pull and the release. Release starts SpinStarter on a new thread, which draws from
 * the source and clears ready. SpinUpdater then scrolls until SpinEndHandler sets ready, and the
 * result steps show the name and call onDrawFinished. ready, pulled, released and dragStartY are
 * the shared state these helpers read and write.
 */
package com.cyvelix.pirate.ui.wanted;

import org.anddev.andengine.ext.ui.ClippingViewport;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;

import org.anddev.game.TextureLoader;

public class WantedSpinner extends org.anddev.andengine.d.c.b {

	/**
	 * Five entries of 100, one per tile of the five-tile rocker texture. They are used for both
	 * the pull animation and the reversed release animation.
	 */
	public static final long[] spinDelays = { 100, 100, 100, 100, 100 };

	/**
	 * Indexes 0 to 3 are read by the constructor for the background, handle, scroll and static
	 * textures.
	 */
	private final String[] assetPaths = { "spin_bg.png", "rocker.png", "scroll_bg.png", "static_bg.png" };
	/**
	 * Box for the name label. refreshName offsets nameText from its Q() and R() by half the
	 * differences of their h_() and i_() values.
	 */
	private final org.anddev.andengine.d.c.b nameArea = new org.anddev.andengine.d.c.b(151, 717, 400, 50);

	final org.anddev.andengine.d.f.a_2 handle;
	final org.anddev.andengine.d.f.d scroll;
	private final org.anddev.andengine.d.f.d staticBg;
	final WantedReel reelStrip;
	final WantedSource source;

	/**
	 * At most seven characters, matching the 7 passed when nameText is built: the hint to pull the
	 * lever until the drawn card's name replaces it.
	 */
	String displayName = GrandLineApplication.getInstance().getString(R.string.wanted_pull_lever);
	private final org.anddev.andengine.d.g.a_2 nameText;
	/**
	 * pulled and released are only set to true, and only in SpinTouchListener.
	 */
	boolean pulled;
	boolean released = false;
	/**
	 * True when idle. SpinStarter clears it and SpinEndHandler sets it again after three seconds.
	 * It is written on the spin thread and read by the touch listener and SpinUpdater.
	 */
	boolean ready = true;
	float dragStartY;

	private final float frameX;
	private final float frameY;

	public WantedSpinner(final WantedSource source, final boolean huge) {
		super(0, 0, 762, 1007);
		c(0.0F);
		this.source = source;
		final org.anddev.andengine.d.f.a_2 background = new org.anddev.andengine.d.f.a_2(0, 0, 734, 1007,
				GrandLineApplication.getTiledTextureRegion(assetPaths[0], 2, 1));
		background.e(0, (i_() - background.i_()) / 2);
		if (huge) {
			background.a(100L);
		}

		// The window's coordinates are fixed offsets, 122 and 305, from the background's Q() and
		// R().
		frameX = background.Q() + 122;
		frameY = background.R() + 305;
		handle = new org.anddev.andengine.d.f.a_2(0, 0, 165, 531,
				GrandLineApplication.getTiledTextureRegion(assetPaths[1], 5, 1));
		handle.a(createTouchListener());
		handle.e(h_() - handle.h_(), (i_() - handle.i_()) / 2);

		final ClippingViewport scrollBox = new ClippingViewport(451, 372, null, false);
		scroll = new org.anddev.andengine.d.f.d(0, 0, 451, 744, GrandLineApplication.getTextureRegion(assetPaths[2]));
		staticBg = new org.anddev.andengine.d.f.d(0, 0, 451, 372, GrandLineApplication.getTextureRegion(assetPaths[3]));

		// The reel starts hidden above the visible window.
		reelStrip = new WantedReel(this);
		reelStrip.e((scrollBox.h_() - reelStrip.getItemWidth()) / 2, -reelStrip.getReelHeight());
		reelStrip.b(false);

		// Added in this order: staticBg, then scroll, then the reel.
		scrollBox.d(staticBg);
		scrollBox.d(scroll);
		scrollBox.d(reelStrip);

		scrollBox.e(frameX, frameY);

		nameText = new org.anddev.andengine.d.g.a_2(0, 0, GrandLineApplication.getFont("FONT_ID_WANTED_NAME"),
				displayName, 7);
		// Both run once here, so the hint text and the ready-state background show before any
		// spin.
		refreshName();
		updateBackgrounds();

		d(scrollBox);
		d(background);
		d(handle);
		d(nameText);
	}

	/**
	 * Each call starts a new thread, so SpinStarter changes the spinner's state off the caller's
	 * thread.
	 */
	final void startSpinThread() {
		final Thread spinThread = new Thread(new SpinStarter(this));
		spinThread.start();
	}

	final org.anddev.andengine.c.b.a_2 createUpdater() {
		return new SpinUpdater(this);
	}

	/**
	 * Exactly one of scroll and staticBg gets b(true): staticBg when ready, scroll while spinning.
	 */
	final void updateBackgrounds() {
		if (ready) {
			scroll.b(false);
			staticBg.b(true);
		} else {
			scroll.b(true);
			staticBg.b(false);
		}
	}

	/**
	 * Call after displayName changes. The position is recomputed after the new text is set.
	 */
	final void refreshName() {
		nameText.a(displayName);
		nameText.e(nameArea.Q() + (nameArea.h_() - nameText.h_()) / 2,
				nameArea.R() + (nameArea.i_() - nameText.i_()) / 2);
	}

	private org.anddev.andengine.d.e.d createTouchListener() {
		return new SpinTouchListener(this);
	}

	/**
	 * Unloads by path, from the last entry of assetPaths to the first.
	 */
	public void unloadAssets(final TextureLoader loader) {
		for (int i = assetPaths.length - 1; i >= 0; i--) {
			loader.unloadTextureRegion(assetPaths[i]);
		}
	}

	public org.anddev.andengine.d.d.e getHandleSprite() {
		return handle;
	}

}
