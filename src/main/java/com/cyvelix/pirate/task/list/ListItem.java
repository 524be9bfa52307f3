/*
 * Abstract list row that pairs an ItemContent with an icon from the subclass, and sizes and places
 * both from their i_() and h_() values.
 */
package com.cyvelix.pirate.task.list;

import org.anddev.andengine.ext.ui.AndButtonListener;
import org.anddev.andengine.ext.ViewContainer;
import org.anddev.andengine.g.a_2;

public abstract class ListItem extends ViewContainer {
	
	private final ItemContent content;
	
	public ListItem(String description, long amount, AndButtonListener clickListener) {
		
		content = new ItemContent(this, description, amount, clickListener);
		
		// createIcon runs inside this constructor, before any subclass field initialisers, so
		// implementations must not depend on subclass fields.
		a_2 icon = createIcon();
		
		height = Math.max(content.i_(), icon.i_());
		
		// an icon wider than 110 shifts the content to the right
		float width_left = icon.h_() > 110 ? icon.h_() - 110 : 0;
		
		this.width = width_left + content.h_();
		
		content.e(width_left, (height - content.i_()) / 2);
		
		icon.e(0, (height - icon.i_()) / 2);
		
		d(content);
		d(icon);
	}
	
	protected abstract a_2 createIcon();
	
	public org.anddev.andengine.d.d.e[] getButtons() {
		
		return content.getButtons();
	}
}
