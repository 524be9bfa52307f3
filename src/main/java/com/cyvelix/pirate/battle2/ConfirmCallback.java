package com.cyvelix.pirate.battle2;

class ConfirmCallback implements Runnable {
    final BattleResultDialog dialog;
    private final Runnable callback;

    ConfirmCallback(BattleResultDialog _dialog, Runnable _callback) {
        dialog = _dialog;
        callback = _callback;
    }

    @Override
    public void run() {
        // close() on the dialog runs before callback, which must be non-null.
        dialog.close();
        callback.run();
    }
}
