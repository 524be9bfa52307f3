/*
 * Builds a drawable avatar for a figure id, using the element read from a FigureTemplate of that
 * id.
 */
package com.cyvelix.pirate.figure;

public class FigureFactory {

    public static final FigureDrawable createFigure(final long figureId) {
        final FigureTemplate template = new FigureTemplate(figureId);
        return new FigureAvatar(figureId, template.getElement());
    }
}
