/*
 * Figure status with one extra boolean mark that can be set, cleared and read. FigureManager
 * builds it from reply fields and uses the previous figure's ready flag as the mark.
 */
package com.cyvelix.pirate.figure;

public class MarkedFigure extends FigureStatus {

    private boolean marked;

    public MarkedFigure(final long figureId, final int level, final long exp,
            final int hpGrowth, final int atkGrowth,
            final int recoverGrowth, final boolean marked) {
        super(figureId, level, exp, hpGrowth, atkGrowth, recoverGrowth);
        this.marked = marked;
    }

    /**
     * Copies the six values read through the source's getters. Any mark the source has is not
     * carried over, only the marked argument.
     */
    public MarkedFigure(final FigureStatus figure, final boolean marked) {
        super(figure.getFigureId(), figure.getLevel(), figure.getExp(), figure
                .getHpGrowth(), figure.getAtkGrowth(), figure.getRecoverGrowth());
        this.marked = marked;
    }

    public void mark() {
        marked = true;
    }

    public void unmark() {
        marked = false;
    }

    public boolean isMarked() {
        return marked;
    }

}
