package com.cyvelix.pirate.battle2;

/**
 * Same as ConfirmCallback without a follow-up; it only calls close() on the dialog.
 */
class CloseCallback implements Runnable {
    final BattleResultDialog dialog;

    CloseCallback(BattleResultDialog _dialog) {
        dialog = _dialog;
    }

    @Override
    public void run() {
        dialog.close();
    }
}
