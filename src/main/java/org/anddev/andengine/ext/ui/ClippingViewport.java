package org.anddev.andengine.ext.ui;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.ext.ViewContainer;
import org.anddev.andengine.g.a_2;

/**
 * A box of fixed size that shows and lets through touches only inside its own bounds. The
 * content (may be null) is attached as a child and as a touch area; ScrollViewport moves it to
 * scroll, LoadingBoatScreen grows the box with setWidth to reveal what it holds.
 */
public class ClippingViewport extends ViewContainer {

	/** Clip rectangle (scene x, y, width, height) of the viewport being drawn, for nested boxes. */
	private static float[] sCurrentClip;

	protected final a_2 mContent;
	private final boolean parentClip;

	public ClippingViewport(int width, int height, a_2 content, boolean parentClip) {
		super(width, height);
		this.mContent = content;
		this.parentClip = parentClip;
		if (content != null) {
			d(content);
			setTapListener(content);
		}
	}

	/**
	 * Only points inside the box count; content scrolled outside it cannot be touched.
	 */
	@Override
	public boolean a(final float touchX, final float touchY) {
		if (this.h_() <= 0.0f || this.i_() <= 0.0f) {
			return false;
		}
		final float[] local = this.j(touchX, touchY);
		return local[0] >= 0 && local[1] >= 0 && local[0] <= this.h_() && local[1] <= this.i_();
	}

	/**
	 * Draws itself and its children with the scissor test set to the box. With parentClip the box
	 * is also cut to the clip of an enclosing viewport.
	 */
	@Override
	public void b(final GL10 gl, final org.anddev.andengine.c.a.b camera) {
		final float[] topLeft = this.i(0, 0);
		float left = topLeft[0], top = topLeft[1];
		float right = left + this.h_(), bottom = top + this.i_();
		final float[] outer = sCurrentClip;
		if (parentClip && outer != null) {
			left = Math.max(left, outer[0]);
			top = Math.max(top, outer[1]);
			right = Math.min(right, outer[0] + outer[2]);
			bottom = Math.min(bottom, outer[1] + outer[3]);
		}
		final float[] clip = { left, top, Math.max(0, right - left), Math.max(0, bottom - top) };
		sCurrentClip = clip;
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		gl.glScissor((int) clip[0], (int) (camera.j() - clip[1] - clip[3]), (int) clip[2], (int) clip[3]);
		try {
			super.b(gl, camera);
		} finally {
			sCurrentClip = outer;
			if (outer == null) {
				gl.glDisable(GL10.GL_SCISSOR_TEST);
			} else {
				gl.glScissor((int) outer[0], (int) (camera.j() - outer[1] - outer[3]), (int) outer[2], (int) outer[3]);
			}
		}
	}
}
