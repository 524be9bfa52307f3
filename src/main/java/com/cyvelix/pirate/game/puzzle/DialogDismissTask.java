/*
 * A Runnable that GuideConfirmPanel.exit() hands to the engine; run() calls X() on that panel's
 * arrow sprite.
 */
package com.cyvelix.pirate.game.puzzle;

class DialogDismissTask implements Runnable {
    final GuideConfirmPanel panel;

    DialogDismissTask(GuideConfirmPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.sprite.X();
    }
}
