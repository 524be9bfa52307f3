/*
 * Stacks children along one axis, each offset from the previous by its i_() or h_() plus spacing,
 * and keeps width and height as the stack's extent. centerChildren then shifts each child across
 * the other axis.
 */
package org.anddev.andengine.ext.layout;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.g.a_2;

public class LinearLayout extends LinearContainer {

	private final boolean vertical;
	private final float spacing;
	
	public LinearLayout(boolean vertical, float spacing) {
		this.vertical = vertical;
		this.spacing = spacing;
	}
	
	public void addChildAndLayout(a_2 child, boolean active) {
		addChild(child);
		if(active) {
			this.setTapListener((e)child);
		}
		layout();
	}
	
	
	public void addChildAtAndLayout(a_2 child, int index, boolean active) {
		addChildAt(child, index);
		if(active) {
			this.setTapListener((e)child);
		}
		layout();
	}
	
	
	public void layout() {
		float curx = 0.0f;
		float cury = 0.0f;
		int n = this.W();
		for(int i = 0; i < n; ++i) {
			a_2 item = this.getChild(i);
			item.e(curx, cury);
			if(vertical) {
				cury += item.i_() + spacing;
				// Subtracting spacing drops the trailing gap: two children with i_() 20 and
				// spacing 4 give cury 48 and height 44.
				height = cury - spacing;
				// width is compared with its previous value and never reset, so across layouts it
				// only grows.
				width = Math.max(item.h_(), width);
			} else {
				curx += item.h_() + spacing;
				width = curx - spacing;
				height = Math.max(item.i_(), height);
			}
		}
	}
	
	/**
	 * Call after layout, since it reads this container's h_() or i_(); each child keeps its R() or
	 * Q() on the stacking axis.
	 */
	public void centerChildren() {
		int n = this.W();
		for(int i = 0; i < n; ++i) {
			a_2 item = getChild(i);
			if(vertical) {
				item.e((h_()-item.h_())/2, item.R());
			} else {
				item.e(item.Q(), (i_()-item.i_())/2);
			}
		}
	}
}
