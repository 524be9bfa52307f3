/*
 * Page holding a scrolling vertical list built from createItemSource; itemList stays null until a
 * subclass calls buildList.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.ui.ElementProvider;
import org.anddev.andengine.ext.ui.Orientation;
import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.home.GameMenuScene;

/**
 * Title above a series of entries.
 *
 */
public abstract class ListScene extends PageScene {

	protected ScrollableLinearList itemList;

	public ListScene(GameMenuScene panelHost, String titleText, boolean stringImage) {
		super(panelHost, titleText, stringImage);
	}

	protected abstract ElementProvider createItemSource();

	protected void buildList() {
		// The second size argument is this scene's i_() less content.i_(), and the list is then
		// placed at content.i_(). layoutLayers runs again once the list has joined the front
		// layer.
		itemList = new ScrollableLinearList((int) h_(), (int) (i_() - content.i_()), true, Orientation.vertical, createItemSource());
		itemList.e((h_() - itemList.h_()) / 2, content.i_());
		addFront(itemList);
		layoutLayers();
	}
}
