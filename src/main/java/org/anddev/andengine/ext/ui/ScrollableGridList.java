/*
 * Vertical scroll list whose content is a GridLayout built from an ItemProvider's getColumns,
 * getItemWidth and getItemHeight. computeMaxOffset adds every item with tap listening. It sets the
 * viewport height to the content's when shorter, or to maxHeight when taller, then scrolls to 0.
 * computeMinOffset calls layoutChildren and repeats that fill.
 */
package org.anddev.andengine.ext.ui;

import org.anddev.andengine.ext.layout.GridLayout;
import org.anddev.andengine.g.a_2;

public class ScrollableGridList extends ScrollViewport {

	private final ItemProvider provider;
	private final int maxHeight;
	
	public ScrollableGridList(int width, int height, boolean parentClip, ItemProvider provider) {
		super(width, height, new GridLayout(provider.getColumns(), 
				provider.getItemWidth(), provider.getItemHeight()), parentClip, Orientation.vertical);
		this.provider = provider;	
		this.maxHeight = height;
		computeMaxOffset();
	}
	
	private void computeMaxOffset() {
		for(int i = 0; i < provider.getCount(); ++i) {
			a_2 item = provider.getItem(i);
			((GridLayout)mContent).addChildAndLayout(item, true);
		}
		
		// When the content height equals maxHeight, neither branch runs and the height is left as
		// is.
		if(mContent.i_() < maxHeight) {
			this.setHeight(mContent.i_());
		} else if(mContent.i_() > maxHeight) {
			this.setHeight(maxHeight);
		}
		this.scrollToY(0.0f);
	}
	
	public void computeMinOffset() {
		((GridLayout)mContent).layoutChildren();
		computeMaxOffset();
	}
}
