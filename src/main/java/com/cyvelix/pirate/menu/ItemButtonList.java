/*
 * Builds one menu panel per name and gives each the listener at the same index, so listeners must
 * be at least as long as names. Index 1 gets a TimerTextPanel and index 2 gets a
 * CountdownMenuPanel, so names[1] and names[2] are never used.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.home.CountdownMenuPanel;
import com.cyvelix.pirate.home.MenuAdapter;
import com.cyvelix.pirate.home.MenuPanel;
import com.cyvelix.pirate.home.TimerTextPanel;

import org.anddev.andengine.ext.TouchAdapter;

public class ItemButtonList extends MenuAdapter {

	public ItemButtonList(String[] names, TouchAdapter[] listeners) {
		for (int i = 0; i < names.length; i++) {
			MenuPanel panel;
			if (i == 1) {
				panel = new TimerTextPanel();
			} else if (i == 2) {
				panel = new CountdownMenuPanel();
			} else {
				panel = new MenuPanel(names[i], true);
			}
			panel.setListener(listeners[i]);
			items.add(panel);
		}
	}
}
