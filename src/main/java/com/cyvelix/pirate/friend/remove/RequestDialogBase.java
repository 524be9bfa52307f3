package com.cyvelix.pirate.friend.remove;

import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.DialogListener;

import org.anddev.andengine.d.c_2;

/**
 * Page for one friend action: the friend's row under the title, and a confirm dialog with the
 * message, OK and Cancel, shown each time the page starts. Subclasses give the row and what the
 * two buttons do.
 */
public abstract class RequestDialogBase extends BaseDetailScene {
    final GameMenuScene scene;
    private final FriendPanel friendPanel;
    private final BaseDialog confirmDialog;

    public RequestDialogBase(GameMenuScene scene, int titleRes, int messageRes, TaggedFigure friend) {
        super(scene, getStringById(titleRes));
        this.scene = scene;

        friendPanel = createContent(scene, friend);
        friendPanel.hideDialog();
        friendPanel.e((h_() - friendPanel.h_()) / 2, getContentBottom());
        addFront((c_2) friendPanel);

        confirmDialog = new BaseDialog(getStringById(messageRes), true);
        confirmDialog.setListener(createListener(friend));
    }

    protected abstract DialogListener createListener(TaggedFigure friend);

    protected abstract FriendPanel createContent(GameMenuScene scene, TaggedFigure friend);

    /**
     * Closes the confirm dialog, if it is still open.
     */
    public void close() {
        if (confirmDialog.isShowing()) {
            confirmDialog.close();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        confirmDialog.close2();
    }

    /**
     * Back returns to the friend list.
     */
    @Override
    public void onNextTurn() {
        close();
        scene.showTreasurePanel();
    }

    @Override
    protected org.anddev.andengine.d.d.e[] createChildren() {
        // The row is only shown here; the dialog takes the taps.
        return new org.anddev.andengine.d.d.e[0];
    }
}
