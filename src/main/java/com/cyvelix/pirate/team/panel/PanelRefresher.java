/*
 * Runnable, queued after an item is inserted into the list, that recomputes the minimum offset of
 * the panel's scroll pane.
 */
package com.cyvelix.pirate.team.panel;

class PanelRefresher implements Runnable {

	final TeamPanel panel;

	PanelRefresher(final TeamPanel panel) {
		this.panel = panel;
	}

	public void run() {
		panel.scrollPane.computeMinOffset();
	}

}
