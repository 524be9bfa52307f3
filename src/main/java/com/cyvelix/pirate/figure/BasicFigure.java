/*
 * Builds an unmarked Figure with index -1 from a raw id, level, exp and three growth values.
 */
package com.cyvelix.pirate.figure;

public class BasicFigure extends Figure {	

	public BasicFigure(long figureId, int level, long exp, int hpGrowth,
			int atkGrowth, int recoverGrowth) {
		
		super(-1, new MarkedFigure(figureId, level, exp, hpGrowth, atkGrowth, recoverGrowth, false));
	}

}
