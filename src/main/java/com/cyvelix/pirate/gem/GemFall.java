package com.cyvelix.pirate.gem;

import org.anddev.andengine.ext.DebugLog;

/**
 * One cell of a refilled column: the gem of the given type falls from fromRow (its original row;
 * negative rows lie above the board) down to toRow.
 */
public class GemFall {
	private final int column;
	private final int fromRow;
	private final int toRow;
	private final int type;

	public GemFall(int column, int fromRow, int toRow, int type) {
		this.column = column;
		this.fromRow = fromRow;
		this.toRow = toRow;
		this.type = type;
	}

	public int getColumn() {
		return column;
	}

	public int getFromRow() {
		return fromRow;
	}

	// The row the gem came from, which GemBoard chains the next row's source from.
	public int getOriginalRow() {
		return fromRow;
	}

	public int getToRow() {
		return toRow;
	}

	public int getType() {
		return type;
	}

	public void print() {
		DebugLog.verbose("GemFall", "col " + column + ", from row " + fromRow + " to row "
				+ toRow + ", type " + type);
	}
}
