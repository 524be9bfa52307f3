/*
 * Routes a touch event to at most one handler and reports whether anything consumed it. An event
 * that is not a down first tries the default handler, if its pointer was recorded for fallback,
 * and then an area recorded on an earlier down. After that the registered areas are hit-tested in
 * forward or reverse order, and the default handler gets the last chance. A consumed down can
 * record its pointer, so that pointer's later events reach the same target.
 */
package org.anddev.andengine.ext;

import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.d.d.c;
import org.anddev.andengine.d.d.d;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.f.a.a_2;
import org.anddev.andengine.h.p;

public class TouchAreaManager {

	protected p mTouchAreas = new p(4);
	private boolean mForwardOrder = true;
	private boolean mKeepTrackOfTouches = false;
	private final SparseArray mPointerTouchAreas = new SparseArray();
	private d mDefaultHandler;
	private boolean mFallbackEnabled = false;
	private final SparseArray mPointerHandlers = new SparseArray();
	private c mTouchAreaMatcher;

	/**
	 * Local coordinates come from the area's j(x, y). Returns true if the area consumes the event.
	 * Otherwise it returns the matcher's answer, or null when no matcher is set; callers treat
	 * null like false.
	 */
	private Boolean dispatchTouchToArea(a_2 event, float x, float y,
			e touchArea) {
		final float localX;
		final float localY;
		{
			float[] localCoords = touchArea.j(x, y);
			localX = localCoords[0];
			localY = localCoords[1];
		}

		// Pass it onto the TouchArea
		if (touchArea.a(event, localX, localY)) {
			return true;
		} else if (mTouchAreaMatcher != null) {
			return mTouchAreaMatcher.a(event, touchArea, localX, localY);
		}

		return null;
	}

	public void setIterateForward() {
		this.mForwardOrder = true;
	}

	public void addTouchArea(e touchArea) {
		// Duplicates are ignored, so an area is offered each event at most once.
		if (!mTouchAreas.contains(touchArea)) {
			mTouchAreas.add(touchArea);
		}
	}

	public void setKeepTrackOfTouches(boolean keepTrackOfTouches) {
		// Turning tracking off drops all recorded pointer-to-area entries, so the map is empty
		// whenever tracking is off.
		if (this.mKeepTrackOfTouches && !keepTrackOfTouches) {
			this.mPointerTouchAreas.clear();
		}

		this.mKeepTrackOfTouches = keepTrackOfTouches;
	}

	public boolean onTouchEvent(a_2 event) {
		final int pointerID = event.d();
		final int action = event.e();

		final boolean down = event.f();
		if (!down) {
			// First check for last down pointer
			if (this.mFallbackEnabled) {
				d listener = (d) this.mPointerHandlers
						.get(pointerID);
				if (listener != null) {
					// Delete the entry if we know this is the last on move to
					// use
					switch (action) {
					// UP and CANCEL end the pointer. Its entry is removed, yet this last event is
					// still delivered.
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						this.mPointerHandlers.remove(pointerID);
						break;
					}

					// Use the handler to process the event
					Boolean region = mDefaultHandler.a(null, event);
					if ((region != null) && region) {
						return true;
					}
				}
			}

			// Next look for track hit areas
			if (mKeepTrackOfTouches) {
				final SparseArray trackAreas = this.mPointerTouchAreas;

				e touchArea = (e) trackAreas
						.get(pointerID);
				if (touchArea != null) {
					float x = event.b();
					float y = event.c();
					// Delete the entry if we know this is the last on move to
					// use
					switch (action) {
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						trackAreas.remove(pointerID);
						break;
					}

					Boolean region = dispatchTouchToArea(event, x, y, touchArea);
					if ((region != null) && region) {
						return true;
					}
				}
			}
		}

		float x = event.b();
		float y = event.c();

		ArrayList touchAreas = this.mTouchAreas;
		if (touchAreas != null) {
			final int touchAreaCount = touchAreas.size();
			if (touchAreaCount > 0) {
				// Forward order favors areas added earlier, and reverse order favors those added
				// later. The first area whose a(x, y) is true and that consumes the event wins.
				if (this.mForwardOrder) {
					for (int i = 0; i < touchAreaCount; i++) {
						e touchArea = (e) touchAreas
								.get(i);
						if (touchArea.a(x, y)) {
							Boolean region = dispatchTouchToArea(event, x, y,
									touchArea);
							if ((region != null) && region) {
								// Only down events record the area, so while tracking is on, later
								// events of the same pointer go straight to it.
								if (mKeepTrackOfTouches && down) {
									this.mPointerTouchAreas.put(pointerID,
											touchArea);
								}

								return true;
							}
						}
					}
				} else {
					for (int i = touchAreaCount - 1; i >= 0; i--) {
						e touchArea = (e) touchAreas
								.get(i);
						if (touchArea.a(x, y)) {
							Boolean region = dispatchTouchToArea(event, x, y,
									touchArea);
							if ((region != null) && region) {
								if (mKeepTrackOfTouches && down) {
									mPointerTouchAreas.put(pointerID,
											touchArea);
								}

								return true;
							}
						}
					}
				}
			}
		}

		// Nothing else could handle the event, so pass it to the default handler
		if (this.mDefaultHandler != null) {
			// Reached when no area consumed the event, including a tracked area that declined it.
			Boolean region = mDefaultHandler.a(null, event);
			if ((region != null) && region) {
				if (this.mFallbackEnabled && down) {
					mPointerHandlers.put(pointerID, this.mDefaultHandler);
				}

				return true;
			}
		}

		return false;
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
	}

	public boolean removeTouchArea(e touchArea) {
		return this.mTouchAreas.remove(touchArea);
	}

	/**
	 * Returns the live list, so changes made through it affect dispatch.
	 */
	public ArrayList<e> getTouchAreas() {
		return this.mTouchAreas;
	}
}
