/*
 * Loading callback that builds a wanted fight from the FigureSelectScene's scene, service and
 * figures, then makes the menu scene switch to it.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;

class BattleLoadCallback implements LoadingListener {
    final FigureSelectScene owner;
    WantedFightPanel session;

    BattleLoadCallback(FigureSelectScene ref) {
        this.owner = ref;
        this.session = null;
    }

    @Override
    public void onFinished() {
        // session is set only in onScreenReady, and switchScene calls methods on the scene it is
        // given, so onScreenReady must have run first.
        this.owner.scene.switchScene(this.session);
    }

    @Override
    public void onScreenReady(LoadableScene lController) {
        this.session = new WantedFightPanel(this.owner.scene, this.owner.service, this.owner.figures);
        this.session.setCloseListener(new AfterBattleListener(this));
    }
}
