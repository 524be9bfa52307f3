/*
 * Loading-dialog callback behind a boss card in LevelDetailPanel: it builds a WantedFightPanel
 * against that boss, then switches the island to it and closes the detail panel.
 */
package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;

class ChallengeCallback implements LoadingListener {

    final ChallengeTapListener tapListener;
    private final FigureInfo level;
    WantedFightPanel result;

    ChallengeCallback(ChallengeTapListener listener, FigureInfo level) {
        this.tapListener = listener;
        this.level = level;
        this.result = null;
    }

    /**
     * Needs onScreenReady to have set result first. After the switch, close() is called on the detail
     * panel.
     */
    @Override
    public void onFinished() {
        tapListener.panel.island.switchScene((BattleSession) result);
        tapListener.panel.close();
    }

    @Override
    public void onScreenReady(LoadableScene dialog) {
        // The fight panel gets the detail panel's island and session, and a MopUpCloser bound to
        // this callback is set as its close listener.
        result = new WantedFightPanel(tapListener.panel.island, tapListener.panel.session, level);
        result.setCloseListener(new MopUpCloser(this));
    }
}
