package com.cyvelix.pirate.figure;

// Matches every modifier, so all of them are removed from the highlight.
class AcceptAllFilter implements org.anddev.andengine.d.b.i
{
	final FigureAvatar owner;

	AcceptAllFilter(FigureAvatar figureAvatar)
	{
		owner = figureAvatar;
	}

	/**
	 * Returns true for every input without inspecting it.
	 */
	@Override
	public boolean a(org.anddev.andengine.h.a.h
			event)
	{
		return true;
	}
}
