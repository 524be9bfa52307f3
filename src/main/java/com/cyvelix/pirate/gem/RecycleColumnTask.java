package com.cyvelix.pirate.gem;

/**
 * Recycles the sprite in every row of one column, starting with the first row.
 */
class RecycleColumnTask implements Runnable {
	private final int column;

	final GemPanel panel;

	RecycleColumnTask(GemPanel panel, int column) {
		this.column = column;
		this.panel = panel;
	}

	@Override
	public void run() {
		// Gems are stored row by row, six to a row
		int index = column;
		while(index < panel.gems.length) {
			panel.gems[index].recycle();
			index += 6;
		}
	}

}
