/*
 * Pause menu for a battle, built as a DialogController on the application's scene stack and
 * engine. It holds a MenuLayer of three buttons, each registered for taps, and a ReviveDialog for
 * quitting whose callback closes that dialog and shows the menu again.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.ReviveDialog;
import com.cyvelix.pirate.stats.BattleEndReason;
import com.cyvelix.pirate.dialog.SoundSettingsDialog;
import com.cyvelix.pirate.ui.BaseDialog;

public class BattleMenuScene extends DialogController {

    private final BattleManager battle;

    private final MenuLayer menuLayer;

    final BaseDialog quitDialog;

    public BattleMenuScene(final BattleManager battleManager) {
        super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication
                .getInstance().getEngine());
        battle = battleManager;
        menuLayer = new MenuLayer(this);
        quitDialog = new ReviveDialog(battle, new BattleMenuCallback(this),
                BattleEndReason.active_quit);
        d(menuLayer);
        org.anddev.andengine.d.d.e[] buttons = menuLayer.getButtons();
        org.anddev.andengine.d.d.e[] buttons2 = buttons;
        int length = buttons2.length;
        // Each button from getButtons gets a tap listener; getButtons returns a fresh array of the
        // start, quit and back buttons.
        for (int i = 0; i < length; i++) {
            org.anddev.andengine.d.d.e button = buttons2[i];
            setTapListener(button);
        }
    }

    final void startBattleMusic() {
        close();

        // Boss music is chosen once the fight number reaches or passes the fight count; with a
        // count of 5, fight 5 picks music_boss.ogg and fight 4 picks music_battle.ogg.
        String path = battle.getFightNumber() >= battle.getFightCount() ? "music_boss.ogg"
                : "music_battle.ogg";

        new SoundSettingsDialog(null, path).close2();
    }

    final void hideMenu() {
        close();
    }

    public void showMenu() {
        showAt(GrandLineApplication.getInstance().getEngineSettings(), 0.0F, 0.0F);
    }

    public void showQuitDialog() {
        // close() runs before the dialog shows.
        close();
        quitDialog.close2();
    }

}
