/*
 * Base for layout containers that blocks the inherited index-based and plain add methods by
 * throwing, so children enter only through addChild and addChildAt. Those two call the superclass
 * versions directly and so bypass the throwing overrides.
 */
package org.anddev.andengine.ext.layout;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.ext.ViewContainer;
import org.anddev.andengine.g.a_2;

public abstract class LinearContainer extends ViewContainer {

	@Override
	public c_2 m(int index) {
		return getChild(index);
	}

	@Override
	public boolean a(c_2 pNewChild, int pIndex) {
		// Throwing here keeps callers off the inherited add path; subclasses must use addChild or
		// addChildAt.
		throw new RuntimeException("You should not use this method of LinearContainer!" + 
				"User add method instead!");
	}

	@Override
	public void d(c_2 pItem) {
		throw new RuntimeException("You should not use this method of LinearContainer!" + 
				"User add method instead!");
	}
	
	public a_2 getChild(int index) {
		return (a_2)super.m(index);
	}
	
	protected void addChild(a_2 child) {
		super.d(child);
	}
	
	protected void addChildAt(a_2 child, int index) {
		super.a(child, index);
	}
	
	/**
	 * Runs Y() and then touchAreas.clearTouchAreas(), in that order.
	 */
	public void layoutChildren() {
		this.Y();
		this.touchAreas.clearTouchAreas();
	}
}
