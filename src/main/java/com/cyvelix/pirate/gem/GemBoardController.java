/*
 * Thin front over a GemPanel built from a board model, with each call forwarded to a single panel
 * method. The one-argument constructor passes false for allowUserInput.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.battle.GemMoveListener;
import com.cyvelix.pirate.battle.GemType;

public class GemBoardController {
	private final GemPanel board;

	public GemBoardController(GemBoard boardModel) {
		this(boardModel, false);
	}

	public GemBoardController(GemBoard boardModel, boolean allowUserInput) {
		board = new GemPanel(boardModel, allowUserInput);
	}

	public float getFill(int col) {
		return board.getColumnCenterX(col);
	}

	public GemPanel getBoard() {
		return board;
	}

	public void setSpeed(float speed) {
		board.setTimeLimit(speed);
	}

	public void setListener(GemMoveListener listener) {
		board.setListener(listener);
	}

	/**
	 * Both gem types are converted to their ids before the panel swaps them.
	 */
	public void swapGemTypes(GemType gemType1, GemType gemType2) {
		board.swapBoard(gemType1.getId(), gemType2.getId());
	}

	public float getItemValue(int row) {
		return board.getRowCenterY(row);
	}

	public void reset() {
		board.enableInput();
	}

	public void setRate(float rate) {
		board.freeze(rate);
	}

	/**
	 * start turns panel input off, reset turns it back on, and pause and resume show and hide the
	 * hint.
	 */
	public void start() {
		board.disableInput();
	}

	public void pause() {
		board.showHint();
	}
	
	public void resume() {
		board.hideHint();
	}
}
