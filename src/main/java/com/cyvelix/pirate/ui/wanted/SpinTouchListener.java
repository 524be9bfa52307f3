/*
 * Three-stage lever gesture driven by the event's f(), h() and g() checks. The first stage records
 * dragStartY from c(), but only while ready. The second sets pulled and animates the handle once
 * c() exceeds dragStartY. The third, after a pull while ready, sets released and plays frames 4 to
 * 0, with SpinFinishedCallback at the end. released and pulled are only ever set to true, so the
 * lever works once per spinner.
 */
package com.cyvelix.pirate.ui.wanted;

class SpinTouchListener implements org.anddev.andengine.d.e.d {

	final WantedSpinner spinner;

	SpinTouchListener(final WantedSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public boolean a(final org.anddev.andengine.f.a.a_2 event, final float localX, final float localY,
			final org.anddev.andengine.d.e.c sprite) {
		if (!spinner.released) {
			if (event.f()) {
				if (spinner.ready) {
					spinner.dragStartY = event.c();
				}
			} else if (event.h()) {
				// Dragging downwards pulls the lever.
				if (event.c() > spinner.dragStartY && !spinner.pulled) {
					spinner.pulled = true;
					spinner.handle.a(WantedSpinner.spinDelays, false);
				}
			} else if (event.g() && spinner.pulled && spinner.ready) {
				spinner.released = true;
				final SpinFinishedCallback callback = new SpinFinishedCallback(this);
				spinner.handle.a(WantedSpinner.spinDelays, new int[] { 4, 3, 2, 1, 0 }, 0, callback);
			}
		}
		// Every event is consumed, including ignored ones.
		return true;
	}
}
