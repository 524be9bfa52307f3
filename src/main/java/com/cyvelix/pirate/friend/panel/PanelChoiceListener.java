/*
 * Callback handed to the FriendPickerDialog. It receives the picked figure and, unless the
 * application reports isStopped(), switches to a RemoveFriendDialog for it. It reaches the scene
 * through owner.owner, which is the PanelTouchListener's BattleHelperPanel.
 */
package com.cyvelix.pirate.friend.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.remove.RemoveFriendDialog;
import com.cyvelix.pirate.home.ResultCallback;
import com.cyvelix.pirate.ui.InfoDialog;

class PanelChoiceListener implements ResultCallback {
    final PanelTouchListener owner;

    PanelChoiceListener(PanelTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Figure data) {
        if (GrandLineApplication.getInstance().isStopped()) {
            new InfoDialog(R.string.ad_alert).close2();
        } else {
            // The picked Figure must be a TaggedFigure for this cast to succeed.
            owner.owner.scene.switchScene(new RemoveFriendDialog(owner.owner.scene, (TaggedFigure) data));
        }
    }

}
