/*
 * Button view that draws one background sprite chosen by state, then the current sprite, then a
 * centered icon, and finally the container's own drawing. Background precedence is disabled, then
 * pressed, then normal, each used only if set. Touch events feed a TouchState whose state, press
 * and release listeners are helper classes. They set the pressed flag and call the
 * AndButtonListener's onPress, onClick and onLongClick. enable and disable tint every sprite and
 * flip two flags together.
 */
package org.anddev.andengine.ext.ui;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.ext.RunnableExecutor;
import org.anddev.andengine.ext.TouchState;
import org.anddev.andengine.ext.ViewContainer;
import org.anddev.andengine.g.a_2;

public class AndButton extends ViewContainer {

	protected a_2 normalSprite;
	protected a_2 pressedSprite;
	protected a_2 disabledSprite;
	protected a_2 currentSprite;
	protected a_2 iconSprite;

	/**
	 * disabled picks the disabled sprite when drawing, while enabled is what isTappable reports;
	 * enable and disable always set them as opposites.
	 */
	private volatile boolean disabled = false;
	/**
	 * Package-private so AndButtonTouchListener can set it from TouchState callbacks.
	 */
	volatile boolean pressed = false;
	private boolean enabled = true;
	/**
	 * holding is set on an event whose f() is true and cleared on g() or i(); while it is set, the
	 * touch handler returns true.
	 */
	private boolean holding = false;
	/**
	 * Package-private so the three helper listeners can read it when forwarding.
	 */
	AndButtonListener listener;
	
	private TouchState touchDetector;

	public AndButton(float pWidth, float pHeight) {
		this(pWidth, pHeight, null);
	}

	public AndButton(float pWidth, float pHeight, a_2 normalSprite) {
		this(pWidth, pHeight, normalSprite, null);
	}

	public AndButton(float pWidth, float pHeight, a_2 normalSprite,
			RunnableExecutor executor) {
		super(pWidth, pHeight);
		this.normalSprite = normalSprite;

		touchDetector = new TouchState(this);
		touchDetector.setStateListener(new AndButtonTouchListener(this));
		touchDetector.setPressListener(new AndButtonClickListener(this));
		touchDetector.setReleaseListener(new AndButtonLongClickListener(this));
	}

	/**
	 * Applies a(r, g, b) to each sprite that is set, skipping nulls.
	 */
	private void setColor(float r, float g, float b) {
		if (normalSprite != null) {
			normalSprite.a(r, g, b);
		}

		if (disabledSprite != null) {
			disabledSprite.a(r, g, b);
		}

		if (pressedSprite != null) {
			pressedSprite.a(r, g, b);
		}

		if (currentSprite != null) {
			currentSprite.a(r, g, b);
		}

		if (iconSprite != null) {
			iconSprite.a(r, g, b);
		}
	}
	
	/**
	 * Null clears the current sprite; x and y reach e only for a non-null sprite.
	 */
	public void setCurrentSprite(a_2 sprite, float x, float y) {
		this.currentSprite = sprite;
		if(currentSprite != null) { 
			currentSprite.e(x, y); 
		}
	}

	@Override
	protected void a(GL10 pGL, org.anddev.andengine.c.a.b pRenderer) {
		if (disabled && disabledSprite != null) {
			disabledSprite.b(pGL, pRenderer);
		} else if (pressed && pressedSprite != null) {
			pressedSprite.b(pGL, pRenderer);
		} else if (normalSprite != null) {
			normalSprite.b(pGL, pRenderer);
		}

		if (currentSprite != null) {
			currentSprite.b(pGL, pRenderer);
		}

		if (iconSprite != null) {
			// Recomputed on every draw so the icon stays centered if either size changes: with
			// h_() 100 and an icon h_() of 40, x is 30.
			float x = (this.h_() - iconSprite.h_()) / 2;
			float y = (this.i_() - iconSprite.i_()) / 2;
			iconSprite.e(x, y);
			iconSprite.b(pGL, pRenderer);
		}

		super.a(pGL, pRenderer);
	}

	public void setButtonListener(AndButtonListener listener) {
		this.listener = listener;		
	}

	public void setNormalSprite(a_2 pNormalSprite) {
		this.normalSprite = pNormalSprite;
	}

	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 event, float localX,
			float localY) {
		// The TouchState sees every event first, then the base handler runs; the return value
		// depends only on f() and holding.
		touchDetector.onTouchEvent(event);
		super.a(event, localX, localY);
		// A gesture that began with f() is claimed until g() or i() ends it, so its later events
		// also return true.
		if(event.f()) {
			holding = true;
			return true;
		} else if(holding) {
			if(event.g() || event.i()) {
				holding = false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Centers using the sizes at call time; unlike the icon, this sprite is not recentered on
	 * draw.
	 */
	public void setCenteredSprite(a_2 centeredSprite) {
		this.currentSprite = centeredSprite;

		if(currentSprite != null) {
			float x = (this.h_() - currentSprite.h_()) / 2;
			float y = (this.i_() - currentSprite.i_()) / 2;
			currentSprite.e(x, y);
		}
	}

	public boolean isTappable() {		
		return this.enabled;
	}

	public void disable() {
		// 0.35 darkens every sprite that is set; enable restores 1.0.
		setColor(0.35f, 0.35f, 0.35f);
		this.enabled = false;
		this.disabled = true;
	}

	public void enable() {
		setColor(1.0f, 1.0f, 1.0f);
		this.enabled = true;
		this.disabled = false;
	}

	/**
	 * Called by AndButtonTouchListener each time the TouchState reports pressed.
	 */
	protected void fireClick() {
		if(listener != null) {
			listener.onPress(this);
		}
	}
	
	
}
