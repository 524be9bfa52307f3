/*
 * Shrinks the gem at the given board index to its dimmed scale, but only if a touch is still in
 * progress.
 */
package com.cyvelix.pirate.gem;

class DimTask implements Runnable {
	private final int column;

	final GemPanel panel;

	DimTask(GemPanel panel, int column) {
		this.column = column;
		this.panel = panel;
	}

	@Override
	public void run() {
		if (panel.touching) {
			panel.gems[column].dim();
		}
	}

}
