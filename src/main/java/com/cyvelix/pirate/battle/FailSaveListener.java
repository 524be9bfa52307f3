/*
 * Response handler for the defeat report from BattleFailState. Opening does nothing; on close, the
 * transaction's response goes to TaskManager.removeTasksFromList with the byte 10.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;

class FailSaveListener extends AbstractHandler {

    final BattleFailState state;

    FailSaveListener(BattleFailState state) {
        this.state = state;
    }

    @Override
    public void onOpen(Transaction t) {
    }

    @Override
    public void onClose(Transaction t) {
        TaskManager.getInstance().removeTasksFromList(t.getResponse(), (byte) 10);
    }
}
