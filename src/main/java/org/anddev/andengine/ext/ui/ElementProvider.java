/*
 * Feeds ScrollableLinearList its rows, optional per-row tap targets and the row spacing.
 */
package org.anddev.andengine.ext.ui;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.g.a_2;

public interface ElementProvider {
	
	public a_2 getRow(int index);
	public e[] getElements(int index);
	public int getCount();
	public int getSpacing();
	
}
