/*
 * Lays children out in a grid of `columns` cells per row, then derives this container's width and
 * height from child 0 and the child count. Each child is passed to e with x = col × (its h_() +
 * horizontalSpacing) and y = row × (its i_() + verticalSpacing). Every addChildAndLayout call
 * reruns layout over all children.
 */
package org.anddev.andengine.ext.layout;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.g.a_2;

public class GridLayout extends LinearContainer {

	private int columns;
	private final float verticalSpacing;
	private final float horizontalSpacing;
	
	private float childWidth;
	private float childHeight;
	
	public GridLayout(int cols, float pVerticalSpacing, float pHorizontalSpacing) {
		this.columns = cols;
		this.verticalSpacing = pVerticalSpacing;
		this.horizontalSpacing = pHorizontalSpacing;
	}
	
	public void addChildAndLayout(a_2 child, boolean active) {
		addChild(child);
		if(active) {
			// The child must also be an e, or this cast throws ClassCastException.
			setTapListener((e)child);
		}
		layout();
	}
	
	public void layout() {
		int row = 0;
		int col = 0;
		int n = W();
		for(int i = 0; i < n; ++i) {
			a_2 item = getChild(i);
			// With h_() 40, spacing 5 and col 2, curx is 90. col wraps to 0 and row advances each
			// time col reaches columns.
			float curx = (item.h_()+this.horizontalSpacing) * col;
			float cury = (item.i_()+this.verticalSpacing) * row;
			item.e(curx, cury);
			col++;
			if(col >= columns) {
				row++;
				col = 0;
			}
		}
		
		// row is above zero once a full row was filled, so width spans all columns; otherwise it
		// spans only col cells.
		if(row > 0) {
			width = getChild(0).h_()*columns + horizontalSpacing * (columns-1);
		} else {
			width = getChild(0).h_()*col + horizontalSpacing * (col-1);
		}
		// (n-1)/columns+1 is the row count: 7 children in 3 columns give 3 rows and 2 vertical
		// gaps.
		height = (((n-1)/columns+1)*getChild(0).i_()+((n-1)/columns)*verticalSpacing);
		
		childWidth = getChild(0).h_();
		childHeight = getChild(0).i_();
	}

}
