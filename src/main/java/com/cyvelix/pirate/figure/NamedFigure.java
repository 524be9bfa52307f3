/*
 * A Figure with index -1 whose unmarked data wraps the given status. The separate id and name it
 * stores are what getFigureId2 and getName2 return, apart from the template's own.
 */
package com.cyvelix.pirate.figure;

public class NamedFigure extends Figure {

	private final long figureId;
	private final String name;
	private final int count;

	public NamedFigure(final long figureId, final String name, final int count,
			final FigureStatus status) {
		
		super(-1, new MarkedFigure(status, false));
		
		this.figureId = figureId;
		this.name = name;
		this.count = count;
	}

	public long getFigureId2() {
		return figureId;
	}

	public String getName2() {
		return name;
	}

	public int getCount() {
		return count;
	}

}
