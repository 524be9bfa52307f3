/*
 * Progress bar that draws only the first frameIndex × 6 vertices of its base class's triangles.
 * Each update adds the elapsed seconds to progress, capped at maxValue, and sets frameIndex to
 * progress × scaleFactor truncated. Once frameIndex reaches a, the bar marks itself finished and
 * notifies its listener a single time. b_ resets it so it can run and finish again.
 */
package org.anddev.andengine.ext.ui;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.h.k;

public class AnimatedProgressBar extends org.anddev.andengine.d.g.b {

	private OnFinishedListener listener;
	
	private float scaleFactor;
	
	private int frameIndex = 0;
	private float progress = 0;
	private float maxValue;
	private boolean reverse = false;
	private boolean finished;
	
	public AnimatedProgressBar(float pX, float pY, org.anddev.andengine.opengl.b.a_2 pFont, String pText, 
			float scaleFactor) {
		this(pX, pY, pFont, pText, k.LEFT, scaleFactor);
	}

	public AnimatedProgressBar(float pX, float pY, org.anddev.andengine.opengl.b.a_2 pFont,
			String pText, k pAlignment, float scaleFactor) {
		super(pX, pY, pFont, pText, pAlignment);
		setScaleFactor(scaleFactor);
	}
	
	private void finish() {
		finished = true;
		if(listener != null) {
			listener.onFinished();
		}
	}
	
	public void setOnFinishedListener(OnFinishedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		
		if(!this.finished) {
			if(reverse) {
				if(frameIndex < a) {
					progress = Math.max(0, progress - pSecondsElapsed);
					frameIndex = (int)(progress * scaleFactor);
				} else {
					// finish runs on the first update after frameIndex reaches a; the finished
					// flag then stops further updates and notifications.
					finish();
				}
			} else {
				if(frameIndex < a) {
					progress = Math.min(maxValue, progress + pSecondsElapsed);
					frameIndex = (int)(progress * scaleFactor);
				} else {
					finish();
				}
			}
		}
	}

	@Override
	public void b_() {
		super.b_();
		// Restarts the bar from zero and lets finish fire again.
		this.frameIndex = 0;
		this.progress = 0;
		this.reverse = false;
		this.finished = false;
	}
	
	public void setScaleFactor(float scaleFactor) {
		this.scaleFactor = scaleFactor;
		// maxValue is the progress at which frameIndex reaches a. With a = 10 and scaleFactor 4,
		// maxValue is 2.625, and progress 2.5 already gives frameIndex 10. The extra 0.5 keeps the
		// truncating cast from stopping short of a.
		this.maxValue = (this.a + 0.5f) / this.scaleFactor;
	}
	
	public void fillAll() {
		// Jumps straight to a, so the next update calls finish; progress is left unchanged.
		frameIndex = a;
	}
	
	@Override
	protected void f(GL10 pGL, org.anddev.andengine.c.a.b pRenderer) {
		// Six vertices per frameIndex step is two triangles each; frameIndex 0 draws nothing.
		pGL.glDrawArrays(GL10.GL_TRIANGLES, 0, frameIndex * 6);
	}

	public boolean isFinished() {
		return finished;
	}	
}
