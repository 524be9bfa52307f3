/*
 * Handles the server reply to an unlock-introduce request for a list of sequence ids. Each id ends
 * up either enabled or disabled through FigureManager. Byte field 10 of the reply chooses the
 * outcome. A value of 0 enables every id, a value of 1 disables only the ids listed under field 11
 * and enables the rest, and any other value, like a transport failure, disables every id.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;

import java.util.ArrayList;

/**
 * Settles the synchronized flag of the ids sent by unlockIntroduces once the server replies.
 */
class FigureDeleteCallback extends AbstractHandler {

    final FigureManager manager;
    private final ArrayList<Integer> figureIds;

    FigureDeleteCallback(final FigureManager manager,
            final ArrayList<Integer> figureIds) {
        super();
        this.manager = manager;
        this.figureIds = figureIds;
    }

    @Override
    public void onFailure(final Transaction transaction) {
        manager.disableFigures(figureIds.toArray(new Integer[0]));
    }

    @Override
    public void onResponse(final Transaction transaction) {
        final byte operationType = transaction.getResponse()
                .getValue((byte) 10).getByte();
        if (operationType == 0) {
            manager.enableFigures(figureIds.toArray(new Integer[0]));
        } else {
            if (operationType == 1) {
                final ArrayList<CSeq> ids = transaction.getResponse().getList(
                        (byte) 11);
                final Integer[] failIds = new Integer[ids.size()];
                for (int i = 0; i < ids.size(); i++) {
                    failIds[i] = ids.get(i).getInt();
                    // Because failIds[i] is an Integer, this removes by value, not by position.
                    // For example, ids [4, 7, 9] with field 11 listing [7] enable 4 and 9 and
                    // disable 7. The shared list passed in by the manager is changed by this step.
                    figureIds.remove(failIds[i]);
                }
                manager.enableFigures(figureIds.toArray(new Integer[0]));
                manager.disableFigures(failIds);
                return;
            }

            manager.disableFigures(figureIds.toArray(new Integer[0]));
        }
    }

}
