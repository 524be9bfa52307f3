/*
 * Runs the auto-battle switch shown during a fight: a toggle button and a helm layer positioned
 * from the gem panel's coordinates. The local autoEnabled flag starts from the battle's own auto
 * flag, and refreshToggle applies it to the battle timer, the helm layer and the button image.
 * Taps reach onStartClicked, which checks the app state, the store connection and the stored level
 * before flipping both flags and, at most once per scene, reporting the event and sending the
 * request whose reply AutoFightResponseHandler handles.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.protocol.AbstractHandler;

public class AutoFightScene extends org.anddev.andengine.d.a_2 {

    private final AndButton toggleButton;

    private final HelmLayer helmLayer;

    /**
     * Package-visible so AutoFightResponseHandler can set the number it shows after the server
     * reply; it is the button image used while auto mode is off.
     */
    final AutoBattleButton offTexture;

    private final org.anddev.andengine.d.f.d onTexture;

    private final BattleManager battle;

    /**
     * Must flip together with battle.toggleAutoBattle, since the constructor seeds it from
     * battle.isAutoBattle and the two are never compared again.
     */
    private boolean autoEnabled;

    /**
     * Set once the event and request have been sent; nothing in this class sets it back to false,
     * so later taps only toggle.
     */
    private boolean autoFighting;

    public AutoFightScene(final BattleManager battleManager) {
        toggleButton = new AndButton(218, 60);
        helmLayer = new HelmLayer(this);
        autoFighting = false;

        battle = battleManager;
        autoEnabled = battle.isAutoBattle();
        offTexture = new AutoBattleButton(GameConfig2.getInstance().getLevel());
        onTexture = new org.anddev.andengine.d.f.d(0, 0, 187, 60,
                GrandLineApplication.getTextureRegion("battle_style_manual.png"));

        // Makes the timer, helm layer and button image match the flag read from the battle.
        refreshToggle();

        // The x argument is half of 768 minus the button's h_(); with an h_() of 218 that gives
        // 275.
        toggleButton.e((getSceneWidth() - toggleButton.h_()) / 2, 0);
        GemPanel gemPanel = battle.getTimer().getBoard();
        // Each coordinate takes the panel's Q() or R() and adds half of what is left when the helm
        // layer's fixed 255 is taken from the panel's h_() or i_(); a panel h_() of 600 gives Q()
        // plus 172.5.
        float x = gemPanel.Q() + (gemPanel.h_() - helmLayer.getLayerWidth()) / 2;
        float y = gemPanel.R() + (gemPanel.i_() - helmLayer.getLayerHeight()) / 2;
        helmLayer.e(x, y);

        d(toggleButton);
        d(helmLayer);

        toggleButton.setButtonListener(new AutoFightButtonListener(this));
    }

    private void showMessage(String message) {
        new InfoDialog(message).close2();
    }

    private void showPurchaseDialog() {
        // The message is filled with the energy limit from GameConfig2; PurchaseDialogListener
        // closes the dialog on either answer and opens the shop item dialog only on the positive
        // one.
        BaseDialog dialog = new BaseDialog(GrandLineApplication.getInstance().getString(
                R.string.purchase), GrandLineApplication.getInstance().getString(
                R.string.auto_battle_use_junior_card, GameConfig2.getInstance().getEnergyLimit()),
                true);
        dialog.setListener(new PurchaseDialogListener(this));
        dialog.setOkLabel(GrandLineApplication.getInstance().getString(R.string.alert));
        dialog.close2();
    }

    private AbstractHandler createAutoFightHandler() {
        return new AutoFightResponseHandler(this);
    }

    private void toggleAutoFight() {
        autoEnabled = !autoEnabled;
        refreshToggle();
    }

    public void refreshToggle() {
        if (autoEnabled) {
            battle.getTimer().start();
            helmLayer.b(true);
            toggleButton.setNormalSprite(onTexture);
        } else {
            battle.getTimer().reset();
            helmLayer.b(false);
            toggleButton.setNormalSprite(offTexture);
        }
    }

    public void onStartClicked() {
        GrandLineApplication.playSoundEffect("tap.ogg");
        // Checks run in order: a stopped application shows the stop message, a disconnected second
        // store shows the full message, and a level of 0 or less opens the purchase dialog; only a
        // running, connected app with a positive level toggles.
        if (GrandLineApplication.getInstance().isStopped()) {
            showMessage(GrandLineApplication.getInstance().getString(R.string.auto_battle_stop));
        } else if (GrandLineApplication.getSecondStore().isConnected()) {
            if (GameConfig2.getInstance().getLevel() > 0) {

                toggleAutoFight();
                battle.toggleAutoBattle();

                // Only the first successful toggle sends the game event and the request; a
                // NetworkUnavailableException is caught here, and autoFighting stays true either
                // way.
                if (!autoFighting) {
                    autoFighting = true;
                    GameEventSender.getInstance().sendGameEvent(
                            "EVENT_AUTO_FIGHT", battle.describe());
                    try {
                        SendRequestManagerHolder.getInstance().sendUseAutoBattle(createAutoFightHandler());
                    } catch (NetworkUnavailableException e) {
                    }
                }
            } else {
                showPurchaseDialog();
            }
        } else {
            showMessage(GrandLineApplication.getInstance().getString(
                    R.string.auto_battle_full));
        }

    }

    public org.anddev.andengine.d.d.e getToggleButton() {
        return toggleButton;
    }

    public void turnOff() {
        b(false);
    }

    public void turnOn() {
        b(true);
    }

    public float getSceneWidth() {
        return 768;
    }
}
