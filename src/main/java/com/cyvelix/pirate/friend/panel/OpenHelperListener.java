/*
 * Listener for FriendMenuPanel's refuse button. Each press plays a tap sound, then checks
 * isStopped(): when it is true, it shows the ad_alert InfoDialog; otherwise it switches the
 * panel's scene to a RefuseRequestDialog for the panel's figure.
 */
package com.cyvelix.pirate.friend.panel;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.remove.RefuseRequestDialog;
import com.cyvelix.pirate.ui.InfoDialog;

class OpenHelperListener extends AndButtonListener {
    final FriendMenuPanel owner;

    OpenHelperListener(FriendMenuPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onPress(AndButton button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        if (GrandLineApplication.getInstance().isStopped()) {
            new InfoDialog(R.string.ad_alert).close2();
        } else {
            // Precondition: the panel's data must be a TaggedFigure, or this cast throws
            // ClassCastException.
            owner.scene.switchScene(new RefuseRequestDialog(owner.scene, (TaggedFigure) owner.getData()));
        }
    }

    @Override
    public void onClick(AndButton button) {
        // A click runs the same path as a press.
        onPress(button);
    }
    
}
