/*
 * Callback pair that reports a TaggedFigure being added or removed.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.figure.TaggedFigure;

public interface HelperUpdateListener {
	
	public void onHelperAdded(TaggedFigure helperItem);
	
	public void onHelperRemoved(TaggedFigure helperItem);

}
