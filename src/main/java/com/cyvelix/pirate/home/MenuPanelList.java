/*
 * Builds one MenuPanel per title, each wired to the listener at the same index.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.TouchAdapter;

public class MenuPanelList extends MenuAdapter {

	public MenuPanelList(String[] titles, TouchAdapter[] listeners) {
		this(titles, listeners, true);
	}
	public MenuPanelList(String[] titles, TouchAdapter[] listeners, boolean single) {
		// The number of titles sets the loop count, so listeners must have at least as many
		// entries.
		for(int i = 0; i < titles.length; i ++)
		{
			MenuPanel menuPanel = new MenuPanel(titles[i], single);
			menuPanel.setListener(listeners[i]);
			items.add(menuPanel);
		}
	}

}
