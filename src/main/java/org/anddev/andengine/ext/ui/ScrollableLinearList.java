/*
 * Scroll list whose LinearLayout content is filled from an ElementProvider, stacking by
 * orientation with the provider's spacing. computeMinOffset adds each row. It then sets the
 * viewport's size on the scroll axis to the content's when shorter, or to the given maximum when
 * longer. refresh calls layoutChildren and refills.
 */
package org.anddev.andengine.ext.ui;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.g.a_2;

public class ScrollableLinearList extends ScrollViewport {

	private float maxWidth;
	private float maxHeight;
	
	/**
	 * Kept here because ScrollViewport's own orientation field is private.
	 */
	private final Orientation orientation;
	private final ElementProvider provider;
	
	public ScrollableLinearList(int width, int height, boolean parentClip, Orientation orientation, ElementProvider provider) {
		super(width, height, new LinearLayout(orientation == Orientation.vertical, provider.getSpacing()), 
				parentClip, orientation);
		this.maxWidth = width;
		this.maxHeight = height;
		this.orientation = orientation;
		this.provider = provider;
		computeMinOffset();
	}
	
	private void computeMinOffset() {
		LinearLayout content = (LinearLayout)mContent;
		for(int i = 0; i < provider.getCount(); ++i) {
			a_2 item = provider.getRow(i);			
			e[] touchRegion = provider.getElements(i);
			// A row with no elements array is itself tap-enabled; otherwise only its listed
			// elements get tap listeners, not the row.
			if(touchRegion == null) {				
				content.addChildAndLayout(item, true);
			} else {				
				content.addChildAndLayout(item, false);
				for(int j = 0; j < touchRegion.length; ++j) {
					content.setTapListener(touchRegion[j]);
				}
			}
		}
		
		if(orientation == Orientation.horizontal) {
			if(mContent.h_() < maxWidth) {
				this.setWidth(mContent.h_());
			} else if(mContent.h_() > maxWidth) {
				this.setWidth(maxWidth);
			}
		} else if(orientation == Orientation.vertical) {
			if(mContent.i_() < maxHeight) {
				this.setHeight(mContent.i_());
			} else if(mContent.i_() > maxHeight) {
				this.setHeight(maxHeight);
			}
			// Only the vertical case resets the offset, because scrollToY moves the second
			// coordinate.
			this.scrollToY(0.0f);
		}
	}
	
	public void refresh() {
		((LinearLayout)mContent).layoutChildren();
		computeMinOffset();
	}
	
	public ElementProvider getProvider() {
		return this.provider;
	}
}
