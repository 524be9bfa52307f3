package com.cyvelix.pirate.dock;

import org.anddev.andengine.ext.ContainerTouchHandler;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.battle.helper.HelperStatEntry;

/**
 * Sends a preview request for the tapped entry's id and shows a loading dialog while it is
 * pending.
 */
class ItemClickListener implements ContainerTouchHandler {
    private final HelperStatEntry item;
    private final GameMenuScene session;
    private final ShopPanel panel;
    private final ItemRow row;

    ItemClickListener(ItemRow row, HelperStatEntry item, GameMenuScene session, ShopPanel panel) {
        this.row = row;
        this.item = item;
        this.session = session;
        this.panel = panel;
    }

    @Override
    public boolean handleTouch(org.anddev.andengine.f.a.a_2 touchEvent, float touchX, float touchY, org.anddev.andengine.g.a_2 touchArea) {
        // Only events where g() is true are handled. All others return false.
        if (touchEvent.g()) {
            GrandLineApplication.playSoundEffect("tap.ogg");
            // Each tap gets a fresh dialog. The response handler and the MessageListener both
            // receive it, and the handler closes it.
            LoadableScene request = new LoadingDialog();
            try {
                SendRequestManagerHolder.getInstance().sendQueryTeamInfo(item.getId(), ItemRow.responseHandlerFor(row, session, panel, request), new MessageListener(request));
                // The scene is created only after the request call returns. If
                // NetworkUnavailableException is thrown, the dialog is never shown and only the
                // toast appears.
                request.createScene();
            } catch (NetworkUnavailableException e) {
                GrandLineApplication.getInstance().showToastResource(R.string.no_available_network);
            }
            // The tap counts as handled even when the network was unavailable.
            return true;
        }
        return false;
    }
}
