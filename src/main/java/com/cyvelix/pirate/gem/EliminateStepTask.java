/*
 * Clears one eliminated cell on the board and lowers pendingEliminations; the task that brings it
 * to zero starts the next match check after a 0.4 delay.
 */
package com.cyvelix.pirate.gem;

class EliminateStepTask implements Runnable {
	private final int column;

	final EliminateStepAction action;
	EliminateStepTask(EliminateStepAction action, int column) {
		this.column = column;
		this.action = action;
	}

	@Override
	public void run() {
		action.panel.board.clearGem(column);
		action.panel.pendingEliminations--;
		if (action.panel.pendingEliminations == 0) {
			action.panel.startEliminate(0.4f);
		}
	}

}
