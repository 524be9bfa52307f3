/*
 * Callbacks that FigureManager sends to its registered listeners when figures, lock states, the
 * figure limit or sort events change.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.j.sort.SortKey;

public interface FigureListener {
	void onRefresh();

	void onLockChanged(Figure figure, boolean lock);

	/**
	 * avoidSwitch carries the flag given to updateFiguresWithNotify, and addFigures always sends
	 * true.
	 */
	void onFiguresChanged(Figure[] playerFigures, boolean avoidSwitch);

	void onFiguresRemoved(Figure[] figures);

	void onFigureChanged(Figure playerFigure);

	void onFigureNumChanged(int figureNum);

	void onEvent(SortKey sortKey);
}
