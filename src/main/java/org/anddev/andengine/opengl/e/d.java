/*
 * Abstract base for the buffers in this package; it only forwards capacity, draw type and managed
 * flag to the parent constructor.
 */
package org.anddev.andengine.opengl.e;

public abstract class d extends org.anddev.andengine.opengl.a.a_2{
	// ===========================================================
	// Constructors
	// ===========================================================

	public d(final int pBufferCapacity, final int pDrawType,boolean isManaged) {
		super(pBufferCapacity, pDrawType, isManaged);
	}

}
