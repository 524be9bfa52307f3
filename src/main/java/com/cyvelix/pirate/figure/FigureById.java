package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.GrandLineApplication;

/**
 * Builds a figure straight from resource data, with sequence -1 and unmarked.
 */
public class FigureById extends Figure {

	public FigureById(final long figureId) {
		super(-1, new MarkedFigure(StatCalculator.getInstance().createFigureStatus(GrandLineApplication.getInstance().getTableFacade().data, figureId), false));
	}

}
