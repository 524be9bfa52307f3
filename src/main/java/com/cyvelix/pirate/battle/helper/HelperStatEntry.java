/*
 * A NamedFigure that carries two extra int stats and whose status is built from only a status id
 * and a level.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.figure.FigureStatus;
import com.cyvelix.pirate.figure.NamedFigure;

public class HelperStatEntry extends NamedFigure {
	
	private final int firstStat, secondStat;
	
	public HelperStatEntry(long id, String name, int element, long statusId, int level, int firstStat, int secondStat){
		// The remaining four FigureStatus arguments are all zero, so only statusId and level carry
		// values.
		super(id, name, element,
				new FigureStatus(statusId, 
						level, 0L, 0, 0, 0));
		this.firstStat = firstStat;
		this.secondStat = secondStat;
		
	}
	
	public int getSecondStat() {
		return this.secondStat;
	}
	
	public int getFirstStat() {
		return this.firstStat;
	}


}
