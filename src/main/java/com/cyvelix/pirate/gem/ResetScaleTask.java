/*
 * Puts the gem at the given board index back to scale 1 after its swap copy arrives.
 */
package com.cyvelix.pirate.gem;

class ResetScaleTask implements Runnable {
	private final int column;

	final GemPanel panel;

	ResetScaleTask(GemPanel panel, int column) {
		this.column = column;
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.gems[column].resetScale();
	}

}
