/*
 * Single-method callback that receives a TaggedFigure through onHelperSelected.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.figure.TaggedFigure;

public interface HelperSelectListener {
	
	public void onHelperSelected(TaggedFigure helper);

}
