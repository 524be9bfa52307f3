/*
 * Maps a tap on one of seven RewardScene items to its action after playing the tap sound: most
 * cases call the panel's host or activity, and the inner classes carry the follow-up steps. Two
 * callbacks lead back to showCombinePanel, one from the sound settings dialog and one from the
 * message scene.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineActivity;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.SoundSettingsDialog;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.ui.DialogListener;

import org.anddev.andengine.ext.TouchAdapter;

class MainMenuTapListener extends TouchAdapter {
    final RewardScene panel;

    private final int index;

    MainMenuTapListener(RewardScene panel, int itemIndex) {
        this.panel = panel;
        this.index = itemIndex;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 component) {
        GrandLineApplication.playSoundEffect("tap.ogg");

        switch (index) {
            case 0:
                GrandLineApplication.getInstance().postSync();
                break;
            case 1:
                panel.host.openShopPanel();
                break;
            case 2:
                panel.host.showArenaOrDialog(new SoundSettingsDialog(new MusicMenuDoneCallback(), "music_menu.ogg"));
                break;
            case 3:
                panel.host.showReincarnationPanel();
                break;
            case 4:
                panel.postNameDialog();
                break;
            case 5:
                // Posted to the application's Handler, so the wake lock is released later on that
                // handler's thread rather than inside this touch callback.
                GrandLineApplication.getInstance().getHandler().post(new ActivityRefreshRunnable());
                break;
            case 6:
                // The scene title is the item name at this index, so getItemNames must return at
                // least seven entries.
                panel.activity.switchScene((BattleSession) new MessageScene(panel.activity, panel.getItemNames()[index], true,
                    GrandLineApplication.getInstance().getString(2131099994), new BackToPanelCallback()));
                break;
        } // switch
    }

    private class MusicMenuDoneCallback extends DialogListener {
        @Override
        public void onPositive(DialogController dialog) {
            panel.host.showCombinePanel();
        }
    }

    private class BackToPanelCallback implements ConfirmCallback {
        @Override
        public void onConfirm() {
            panel.activity.showCombinePanel();
        }
    }

    /**
     * The activity is cast to GrandLineActivity, so getActivity must return that type when this
     * runs.
     */
    private class ActivityRefreshRunnable implements Runnable {
        @Override
        public void run() {
            ((GrandLineActivity) GrandLineApplication.getInstance().getActivity()).releaseWakeLock();
        }
    }
}
