/*
 * A container 710 wide holding a figure card, a subclass-built card item, and an optional row of
 * buttons placed inside the item's BOUNDS region. Subclasses pick the item through createItem and
 * add buttons through addButton after super(). PanelTouchListener in the same package stores its
 * picker in dialog. getTouchTargets returns the container alone, or adds the button row when that
 * row's M() is true.
 */
package com.cyvelix.pirate.friend.panel;

import org.anddev.andengine.ext.ViewContainer;
import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.NamedFigure;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.ButtonType;

public abstract class FriendPanel extends ViewContainer {
    /**
     * The button area, taken relative to the item's Q() and R() in layoutButton.
     */
    public static final org.anddev.andengine.d.c.b BOUNDS = new org.anddev.andengine.d.c.b(460, 0, 215, 114);
    protected final GameMenuScene scene;
    /**
     * Holds no buttons until a subclass calls addButton.
     */
    private final LinearLayout confirmButton = new LinearLayout(false, 10);
    private final NamedFigure data;
    /**
     * Null until PanelTouchListener opens a picker, so getDialog returns null before any touch.
     */
    protected FriendPickerDialog dialog;
    private final FriendCardItem item;

    public FriendPanel(GameMenuScene scene, NamedFigure data) {
        this.scene = scene;
        // Must be stored before createItem, because overrides read it through getData().
        this.data = data;
        this.item = createItem();

        FigureCardView card = new FigureCardView(new FigureAvatar(data.getFigureId(), data
                .getElement()));
        card.setStars(data.getStar());

        width = 710;
        // Takes the larger of item.i_() and card.i_() + 10, so both children fit.
        height = Math.max(item.i_(), card.i_() + 10);

        // The card and the item are each centred vertically using their own height.
        item.e(h_() - item.h_(), (i_() - item.i_()) / 2);
        card.e(0, (i_() - card.i_()) / 2);
        card.showLevel(data.getLevel(), data.getMaxLevel());

        // Children are added in this order: the item, then the button row, then the card.
        d(item);
        d(confirmButton);
        d(card);
    }

    private void layoutButton() {
        // The formula reads the row's own h_() and i_(), which change as buttons are added, so it
        // is re-run after every addButton.
        confirmButton.e(
                BOUNDS.Q() + item.Q() + (BOUNDS.h_() - confirmButton.h_()) / 2,
                BOUNDS.R() + item.R() + (BOUNDS.i_() - confirmButton.i_())
                        / 2);
    }

    protected void addButton(int titleId, AndButtonListener eventListener) {
        AndButton button = ButtonFactory.createButton(ButtonType.btn_3, GrandLineApplication
                .getInstance().getString(titleId));
        button.setButtonListener(eventListener);
        // The button is added first and the row is placed afterwards, so the placement uses the
        // row with the new button included.
        confirmButton.addChildAndLayout(button, true);

        layoutButton();
    }

    protected abstract FriendCardItem createItem();

    public void hideDialog() {
        confirmButton.b(false);
    }

    public org.anddev.andengine.d.d.e[] getTouchTargets() {
        if (confirmButton.M()) {
            // Returns two targets only while the row's M() holds; otherwise it returns one.
            return new org.anddev.andengine.d.d.e[] { this, confirmButton };
        }

        return new org.anddev.andengine.d.d.e[] { this };
    }

    /**
     * @return the data
     */
    public NamedFigure getData() {
        return data;
    }

    /**
     * @return the dialog
     */
    public FriendPickerDialog getDialog() {
        return dialog;
    }

}
