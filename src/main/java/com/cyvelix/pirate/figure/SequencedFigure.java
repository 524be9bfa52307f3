/*
 * Figure status paired with a fixed sequence number. toString prints the sequence, id, level, exp,
 * the three growths and position.
 */
package com.cyvelix.pirate.figure;

public class SequencedFigure extends FigureStatus {

    /**
     * Starts at -1 and is read only by toString.
     */
    private int position = -1;
    private final int sequence;
    public SequencedFigure(final int sequence, final long figureId, final int level,
            final long exp, final int hpGrowth, final int atkGrowth,
            final int recoverGrowth) {
        super(figureId, level, exp, hpGrowth, atkGrowth, recoverGrowth);
        this.sequence = sequence;
    }

    /**
     * Builds one bracketed line; for example, sequence 3 with id 1001 gives text starting
     * "[武将3,id:1001,".
     */
    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("[武将").append(getSequence());
        buffer.append(",id:").append(getFigureId()).append(",level:")
                .append(getLevel()).append(",exp:").append(getExp())
                .append(",hp:").append(getHpGrowth()).append(",atk:")
                .append(getAtkGrowth()).append(",recoer:")
                .append(getRecoverGrowth()).append(", position=")
                .append(position).append("]");
        return buffer.toString();
    }

    public int getSequence() {
        return sequence;
    }
}
