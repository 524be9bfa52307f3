/*
 * A NamedFigure that also stores an extra id, returned unchanged by getExtraId.
 */
package com.cyvelix.pirate.figure;

public class TaggedFigure extends NamedFigure {

	private final long extraId;

	public TaggedFigure(long figureId, String name, int count, FigureStatus status, long extraId) {
		super(figureId, name, count, status);

		this.extraId = extraId;
	}

	public long getExtraId()
	{
		return extraId;
	}

}
