/*
 * Clipping viewport that scrolls its content along one axis by dragging. A down event records the
 * touch point. A move of more than 10 units shifts the content by the change, clamped between
 * computeMinOffset and 0. An up event ends the drag. The base handler gets moves and the up only
 * while no drag has moved the content, so children get no taps during a scroll. overscroll extends
 * the range past the content's end.
 */
package org.anddev.andengine.ext.ui;

import android.view.MotionEvent;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.g.a_2;

public class ScrollViewport extends ClippingViewport {

	/**
	 * Reset to the latest point after each applied step, so each move adds only the change since
	 * the previous step.
	 */
	private float touchDownX;
	private float touchDownY;
	
	private final float viewWidth;
	private final float viewHeight;
		
	private boolean scrollEnabled = true;
	/**
	 * scrolling is true from the first applied move until ACTION_UP.
	 */
	private boolean scrolling = false;
	
	private OnScrollListener scrollListener;
		
	/**
	 * Extra room added to the content's h_() or i_() when deciding whether to scroll and when
	 * computing the lowest offset.
	 */
	private float overscroll = 0;
	
	private final Orientation orientation;		
	
	public ScrollViewport(int width, int height, a_2 content, boolean parentClip, Orientation orientation) {
		super(width, height, content, parentClip);
		this.viewWidth = width;
		this.viewHeight = height;
		this.orientation = orientation;
	}
	
	/**
	 * Lowest allowed offset: with h_() 300, content h_() 500 and overscroll 50, it returns -250.
	 * When content plus overscroll fits the view, overscroll is left out.
	 */
	private float computeMinOffset() {
		if(orientation == Orientation.horizontal) {
			if(mContent.h_()+overscroll > viewWidth) {
				return this.h_()-mContent.h_()-overscroll;
			} else {
				return this.h_()-mContent.h_();
			}
		} else {
			if(mContent.i_()+overscroll > viewHeight) {
				return this.i_()-mContent.i_()-overscroll;
			} else {
				return this.i_()-mContent.i_();
			}
		}
	}

	/**
	 * The highest offset is always 0, so both the drag and scrollToY clamp content to zero or
	 * below.
	 */
	private int computeMaxOffset() {
		return 0;
	}
	
	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		DebugLog.debug("ScrollViewport", "ScrollView onAreaTouched action=" + pSceneTouchEvent.e());
		if(!scrollEnabled) {
			return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); 
		}
		
		int action = pSceneTouchEvent.e();		
		if(action == MotionEvent.ACTION_DOWN) {
			touchDownX = pTouchAreaLocalX;
			touchDownY = pTouchAreaLocalY;
			scrolling = false;
			super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		} else if(action == MotionEvent.ACTION_MOVE) {
			float diffX = pTouchAreaLocalX - touchDownX;
			float diffY = pTouchAreaLocalY - touchDownY;
			
			// Only the configured axis is checked, and its change must exceed 10 units since the
			// last recorded point.
			if(orientation == Orientation.horizontal && Math.abs(diffX) > 10) {
				// If the content fits, the recorded point is not updated, so the difference keeps
				// growing from the down point.
				if(mContent.h_()+overscroll > viewWidth) {
					touchDownX = pTouchAreaLocalX;
					touchDownY = pTouchAreaLocalY;
					float newx = (float)mContent.Q()+diffX;
					if(newx > this.computeMaxOffset()) {
						newx = this.computeMaxOffset();
					} else if(newx < this.computeMinOffset()) {
						newx = this.computeMinOffset();
					} else if(!scrolling && scrollListener != null){
						scrollListener.onScrollStarted();
					}
					DebugLog.debug("ScrollViewport", "set Content's newx to" + newx + 
							",mContent=" + mContent);
					mContent.e(newx, mContent.R());
					scrolling = true;	
				}
			} else if(orientation == Orientation.vertical && Math.abs(diffY) > 10) {
				if(mContent.i_()+overscroll > viewHeight) {
					touchDownX = pTouchAreaLocalX;
					touchDownY = pTouchAreaLocalY;
					float newy = (float)mContent.R()+diffY;
					if(newy > this.computeMaxOffset()) {
						newy = this.computeMaxOffset();
					} else if(newy < this.computeMinOffset()) {
						newy = this.computeMinOffset();
					} else if(!scrolling && scrollListener != null) {
						scrollListener.onScrollStarted();
					}
					mContent.e(mContent.Q(), newy);
					scrolling = true;	
				}			
			}
			// After a drag has moved the content, moves are no longer passed on to children.
			if(!scrolling) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		} else if(action == MotionEvent.ACTION_UP) {
			// An up that ends a drag is swallowed, so releasing after a scroll does not tap a
			// child.
			if(!scrolling) {
					super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			scrolling = false;
		} else {				
			super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		
	    // While scrolling is enabled, every event reports as handled.
	    return true;
	}
	
	/**
	 * Clamps y into [computeMinOffset, 0] and always moves the content's second coordinate,
	 * whatever the orientation.
	 */
	public void scrollToY(float y) {
		if(y > this.computeMaxOffset()) {
			y = this.computeMaxOffset();
		} else if(y < this.computeMinOffset()) {
			y = this.computeMinOffset();
		}
		this.mContent.e(mContent.Q(), y);		
	}
	
	
	/**
	 * Offsets are computed on demand, so this takes effect on the next move or scrollToY.
	 */
	public void setOverscroll(float overscroll) {
		this.overscroll = overscroll;
	}

}
