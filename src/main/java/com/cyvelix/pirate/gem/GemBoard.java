/*
 * Model of a gem grid with 6 columns and 5 rows, stored row by row in 30 ints, where -1 marks an
 * empty cell. A match is a run of three or more equal gems in a row or column. getMatchingIndices
 * finds the first gem that starts such a run and spreads out through further runs to gather one
 * connected group. Callers clear matched cells, then computeFalls drops gems down each column,
 * fills the gaps with random types and reports where each cell came from. The random constructor
 * rerolls matched cells until no match is left.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.b.util.ArrayUtil;
import com.cyvelix.b.util.RandomUtil;
import com.cyvelix.pirate.battle.GemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.ext.DebugLog;

public class GemBoard {
	private final int[] gems;
	private final GemType[] gemTypes;

	public GemBoard() {
		this(GemType.values());
	}
	
	/**
	 * Copies the given values into a new 30-cell array. A shorter input leaves the remaining cells
	 * at 0; a longer one throws ArrayIndexOutOfBoundsException.
	 */
	public GemBoard(int[] gems) {
		this.gems = new int[30];
		this.gemTypes = GemType.values();
		
		for (int i = 0; i < gems.length; i++) {
			this.gems[i] = gems[i];
		}
	}	

	/**
	 * Fills every cell with a random type from the given set, then removes any starting matches.
	 */
	public GemBoard(GemType[] gemTypes) {
		gems = new int[30];
		this.gemTypes = gemTypes;

		for (int i = gems.length - 1; i >= 0; i--) {
			gems[i] = randomGemType(gemTypes);
		}

		// Each pass rerolls one connected group and searches again, until a search comes back
		// empty.
		int[] matchingIndices = getMatchingIndices();
		while (matchingIndices.length > 0) {
			for (int i = matchingIndices.length - 1; i >= 0; i--) {
				gems[matchingIndices[i]] = randomGemType(gemTypes);
			}
			matchingIndices = getMatchingIndices();
		}
	}

	private int randomGemType(GemType[] types) {
		return types[RandomUtil.randomInt(types.length)].getId();
	}

	private void logIndices(String message, ArrayList indices) {
		if (DebugLog.enabled) {
			String line = message;
			int i = indices.size() - 1;
			while (i >= 0) {
				line = new StringBuilder(String.valueOf(line))
						.append(indices.get(i)).append(",").toString();
				i--;
			}
			DebugLog.debug("GemAlgorithm", "print indexs ... " + line);
		}
	}

	/**
	 * Depth-first: each new index is added before its own linked indices are explored, and the
	 * contains check stops revisits, so each cell is added at most once.
	 */
	private void collectConnected(ArrayList target, int[] indices) {
		for (int index = 0; index < indices.length; index++) {
			if (!target.contains(indices[index])) {
				target.add(indices[index]);
				collectConnected(target,
						getLinkedIndices(indices[index]));
			}
		}
	}

	private void setGem(int index, int gemType) {
		gems[index] = gemType;
	}

	/**
	 * Joins the row run and the column run through index; a part is empty when its run is shorter
	 * than three. The index itself is not included.
	 */
	private int[] getLinkedIndices(int index) {
		int[] rowIndices = getRowMatches(index);
		int[] colIndices = getColumnMatches(index);
		int[] result = new int[rowIndices.length + colIndices.length];
		System.arraycopy(rowIndices, 0, result, 0, rowIndices.length);
		System.arraycopy(colIndices, 0, result, rowIndices.length, colIndices.length);
		return result;
	}

	private List findEmptyIndices() {
		ArrayList result = new ArrayList();
		// Scans from the last cell down, so the list is in descending index order.
		for (int i = gems.length - 1; i >= 0; i--) {
			if (gems[i] == -1) {
				result.add(Integer.valueOf(i));
			}
		}
		return Collections.unmodifiableList(result);
	}

	private int[] getRowMatches(int index) {
		ArrayList indices = new ArrayList();

		// Walks right up to the end of the row (exclusive bound 6 + row*6), then left down to the
		// row start: index 8 in row 1 scans 9, 10, 11 and then 7, 6.
		int i = index + 1;
		while ((i < 6 + getRow(index) * 6) && 
				(getGemType(index) == getGemType(i))) {
			indices.add(Integer.valueOf(i));
			i++;
		}

		i = index - 1;
		while ((i >= 0 + getRow(index) * 6) && 
				(getGemType(index) == getGemType(i))) {
			indices.add(Integer.valueOf(i));
			i--;
		}

		// Fewer than two equal neighbours means a run shorter than three, so nothing is reported.
		if (indices.size() < 2) {
			indices.clear();
		}
		if (!indices.isEmpty()) {
			logIndices("getDliminateIndexsInRowToRight...", indices);
		}
		return ArrayUtil.toIntArray((Integer[]) indices
				.toArray(new Integer[0]));
	}

	private int[] getColumnMatches(int index) {
		ArrayList indices = new ArrayList();

		// Steps of 6 move one row down or up within the same column, bounded by the array ends.
		int i = index + 6;
		while ((i < gems.length) && (getGemType(index) == getGemType(i))) {
			indices.add(Integer.valueOf(i));
			i += 6;
		}

		i = index - 6;
		while ((i >= 0) && (getGemType(index) == getGemType(i))) {
			indices.add(Integer.valueOf(i));
			i -= 6;
		}

		if (indices.size() < 2) {
			indices.clear();
		}
		if (!indices.isEmpty()) {
			logIndices("getDliminateIndexsInColToDown...", indices);
		}
		return ArrayUtil.toIntArray((Integer[]) indices
				.toArray(new Integer[0]));
	}

	public void clearGem(int index) {
		setGem(index, -1);
	}

	/**
	 * Every cell holding oldGemType becomes newGemType; other cells stay as they are.
	 */
	public void replaceGem(int oldGemType, int newGemType) {
		for (int i = getLastIndex(); i >= 0; i--) {
			if (gems[i] == oldGemType) {
				setGem(i, newGemType);
			}
		}
	}

	/**
	 * The board's current values are not read, so the caller must pass the two types in their
	 * pre-swap order.
	 */
	public void swapGems(int indexA, int indexB, int firstGemType, int secondGemType) {
		setGem(indexA, secondGemType);
		setGem(indexB, firstGemType);
	}

	public void setGems(int[] gemValues) {
		for (int i = 0; i < gemValues.length; i++) {
			gems[i] = gemValues[i];
		}
	}

	/**
	 * Stops at the first non-empty cell whose row or column run reaches three, so each call
	 * returns at most one connected group; an empty array means no match.
	 */
	public int[] getMatchingIndices() {
		ArrayList gemTypes = new ArrayList();
		for (int i = 0; i < gems.length; i++) {
			if (gems[i] != -1) {
				int[] linkedIndices = getLinkedIndices(i);
				if (linkedIndices.length > 0) {
					collectConnected(gemTypes, linkedIndices);
					break;
				}
			}
		}
		return ArrayUtil.toIntArray((Integer[]) gemTypes
				.toArray(new Integer[0]));
	}

	/**
	 * Cells are row-major with 6 per row, so index 13 is row 2, column 1.
	 */
	public int getRow(int index) {
		return index / 6;
	}

	public int indexOf(int row, int col) {
		return (row * 6) + col;
	}

	// Refills emptied cells column by column: gems above drop down, new random gems enter from the top.
	// Returns, per changed column, the source row of every cell (negative rows lie above the board).
	public Map computeFalls() {
		List emptyIndices = findEmptyIndices();
		HashMap result = new HashMap();
		printBoard();

		// Columns run right to left and rows bottom to top, so each row can build on the source
		// already chosen for the row below it.
		for (int col = 5; col >= 0; col--) {
			GemFall[] fallChain = new GemFall[5];
			boolean hasFall = false;
			int originalRow = 4;
			while (originalRow >= 0) {
				int newRow;
				int row;
				int gemType;
				int fallIndex;
				fallIndex = indexOf(originalRow, col);

				// The bottom row starts its search just below the board. If rows 3 and 4 are
				// empty, row 4 skips both and takes its gem from row 2.
				if (originalRow == 4) {
					row = originalRow + 1;
				} else {
					row = fallChain[originalRow + 1].getOriginalRow();
				}
				// The source is the next filled cell above the row below's source; a value at or
				// below row 0 puts it above the board, one row further up each time.
				newRow = row - 1;
				while ((newRow >= 0)
						&& (emptyIndices.contains(indexOf(newRow, col)))) {
					newRow--;
				}
				// A column counts as changed only if one of its cells was empty before the pass;
				// unchanged columns are left out of the result.
				if (emptyIndices.contains(fallIndex)) {
					hasFall = true;
				}

				// A source above the board, or one that is still -1, gets a new random type from
				// the board's type set.
				if ((newRow >= 0) && (gems[indexOf(newRow, col)] != -1)) {
					gemType = getGemType(indexOf(newRow, col));
				} else {
					gemType = randomGemType(gemTypes);
				}

				// Cells are overwritten in place, so when the map is returned the board already
				// holds the refilled layout.
				setGem(indexOf(originalRow, col), gemType);
				fallChain[originalRow] = new GemFall(col, newRow, originalRow, gemType);

				if (DebugLog.enabled) {
					DebugLog.verbose(
						"GemAlgorithm", 
						" col , original row , final row, type , "
							+ col + ", " + newRow + "," + originalRow + ","
							+ getGemType(fallIndex));
				}
				originalRow--;
			}

			if (hasFall) {
				result.put(col, fallChain);
			}
		}

		printBoard();

		if (DebugLog.enabled) {
			Iterator iter = result.keySet().iterator();
			while (iter.hasNext()) {
				Integer col = (Integer) iter.next();
				GemFall[] gemFalls = (GemFall[]) result.get(col);
				for (int i = 0; i < gemFalls.length; i++) {
					gemFalls[i].print();
				}
			}
		}
		// Keys are column numbers and values are GemFall arrays indexed by rows 0 to 4. The map is
		// read-only, but the arrays inside it are not.
		return Collections.unmodifiableMap(result);
	}

	public int getColumn(int index) {
		return index % 6;
	}

	/**
	 * Returns the live array, so any change the caller makes alters the board.
	 */
	public int[] getGems() {
		return gems;
	}

	public int getLastIndex() {
		return gems.length - 1;
	}

	public int getGemType(int index) {
		return gems[index];
	}

	public void printBoard() {
		if (DebugLog.enabled) {
			String boardStr = "";

			for (int i = 0; i < gems.length; i++) {
				if (i % 6 == 0) {
					boardStr = new StringBuilder(String.valueOf(boardStr))
							.append("\n").toString();
				}
				boardStr = new StringBuilder(String.valueOf(boardStr))
						.append(gems[i]).append(",").toString();
			}
		}
	}
}
