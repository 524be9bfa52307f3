package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.home.GameMenuScene;

/**
 * Title above a series of entries.
 *
 */
public abstract class ListScene extends PageScene {

	protected org.anddev.andengine.ext.d.h itemList;

	public ListScene(GameMenuScene panelHost, String titleText, boolean stringImage) {
		super(panelHost, titleText, stringImage);
	}

	protected abstract org.anddev.andengine.ext.d.i createItemSource();

	/**
	 * itemList stays null until this runs. The list fills the height below content, and
	 * layoutLayers runs again so the new list starts from the reset offsets.
	 */
	protected void buildList() {
		itemList = new org.anddev.andengine.ext.d.h((int) h_(), (int) (i_() - content.i_()), true, org.anddev.andengine.ext.d.m.vertical, createItemSource());
		itemList.e((h_() - itemList.h_()) / 2, content.i_());
		addFront(itemList);
		layoutLayers();
	}
}
