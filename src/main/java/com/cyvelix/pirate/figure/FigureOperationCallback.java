/*
 * Applies the server's reply to sendFigureUpdate for the sent sequences and reports the result to
 * the BattleListener. Byte field 10 chooses the case. A value of 0 stores the sequence number from
 * field 11 and marks every sent sequence synchronized. Values 1 to 3 use bit 1 for figures the
 * server removed (listed in field 12) and bit 2 for figures rebuilt from the reply, and mark only
 * the remaining sequences synchronized. Any other value, like a failure, calls onBattleStart, and
 * both success paths end with onBattleEnd.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.client.BattleListener;
import com.cyvelix.pirate.database.dao.FigureDao;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

import java.util.ArrayList;

class FigureOperationCallback extends AbstractHandler {
    final FigureManager manager;
    private final BattleListener listener;
    private final LoadableScene scene;
    /**
     * Holds the figureSequences array passed to sendFigureUpdate.
     */
    private final int[] figureIds;

    FigureOperationCallback(final FigureManager manager,
            final BattleListener listener, final LoadableScene scene,
            final int[] figureIds) {
        super();
        this.manager = manager;
        this.listener = listener;
        this.scene = scene;
        this.figureIds = figureIds;
    }

    @Override
    public void onFailure(final Transaction transaction) {
        if (listener != null) {
            listener.onBattleStart(scene);
        }
    }

    @Override
    public void onResponse(final Transaction transaction) {
        final Response response = transaction.getResponse();
        final byte operationType = response.getValue(
                (byte) 10).getByte();
        if (operationType == 0) {
            final int sequence = response.getValue(
                    (byte) 11).getInt();
            FigureSequence.getInstance().updateSequence(sequence);
            for (int i = 0; i < figureIds.length; i++) {
                FigureDao.markSynchronized(figureIds[i]);
            }
            if (listener != null) {
                listener.onBattleEnd(scene);
            }
        } else if (operationType <= 3) {
            int index = 0;
            final ArrayList<Integer> updateFigures = new ArrayList<Integer>();
            for (int i = 0; i < figureIds.length; i++) {
                updateFigures.add(Integer.valueOf(figureIds[i]));
            }
            // bit 1: figures removed by the server, bit 2: figures to restore
            if ((operationType & 1) == 1) {
                final ArrayList<CSeq> passFigureSequences = response
                        .getList((byte) 12);
                final Figure[] passFigures = new Figure[passFigureSequences
                        .size()];
                for (int i = 0; i < passFigureSequences.size(); i++) {
                    passFigures[i] = manager
                            .getFigure(passFigureSequences.get(i).getInt());
                    updateFigures.remove(Integer
                            .valueOf(passFigureSequences.get(i).getInt()));
                }
                // Removal runs before restore, so restoreFigures sees the list already cut down.
                manager.removeFigures(passFigures);
            }
            if ((operationType & 2) == 2) {
                manager.restoreFigures(response, updateFigures);
            }
            // Whatever was neither removed nor rebuilt is marked synchronized.
            for (index = 0; index < updateFigures.size(); index++) {
                FigureDao.markSynchronized(updateFigures.get(index));
            }
            if (listener != null) {
                listener.onBattleEnd(scene);
            }
        } else {
            if (listener != null) {
                listener.onBattleStart(scene);
            }
        }
    }
}
