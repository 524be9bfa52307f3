/*
 * Builds one of the four wanted cards: a frame image picked by type id plus either a
 * WantedSpecialButton for type S or a WantedTapButton. Its selected state is the WantedItem's
 * isUnlocked result. select and deselect write the player's flag through the item, then redraw the
 * frame and the button from isSelected.
 */
package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.wanted.WantedType;

public class WantedCard extends org.anddev.andengine.d.a_2 {

    final WantedButton button;
    final WantedItem item;
    private final org.anddev.andengine.d.f.e frame;
    private final float width;
    private final float height;

    public WantedCard(int wantedTypeId, WantedSelectListener listener) {
        item = new WantedItem(wantedTypeId);

        // getFigurePath throws for an id outside the four listed types, so no card can be built
        // for any other id.
        frame = new org.anddev.andengine.d.f.e(0, 0, 270, 195,
                GrandLineApplication.getTiledTextureRegion(getFigurePath(wantedTypeId), 2, 1));
        if (wantedTypeId == WantedType.NewWanted_S.getId()) {
            button = new WantedSpecialButton();
        } else {
            button = new WantedTapButton(item);
        }
        button.setButtonListener(new WantedCardClickListener(this, listener));

        // If h_() and i_() return the constructor sizes, width is max(270, 265) = 270 and height
        // 195 + 77 = 272, giving the button offsets 2.5 and 272 - 77 - 2 = 193.
        width = Math.max(frame.h_(), button.h_());
        height = frame.i_() + button.i_();
        button.e((width - button.h_()) / 2f, height - button.i_() - 2f);

        d(frame);
        d(button);

        // Called last so the frame and button start out matching the stored flag.
        refreshState();
    }

    private String getFigurePath(int wantedTypeId) {
        String path;
        if (wantedTypeId == WantedType.NewWanted_S.getId()) {
            path = "wanted_type_s.png";
        } else if (wantedTypeId == WantedType.NewWanted_A.getId()) {
            path = "wanted_type_a.png";
        } else if (wantedTypeId == WantedType.NewWanted_B.getId()) {
            path = "wanted_type_b.png";
        } else if (wantedTypeId == WantedType.NewWanted_C.getId()) {
            path = "wanted_type_c.png";
        } else {
            throw new RuntimeException("getFigurePath error! wantedTypeId=" + wantedTypeId);
        }
        return path;
    }

    private void refreshState() {
        // The frame takes 0 when selected and 1 otherwise, the same values WantedTapButton passes
        // to its own image.
        if (isSelected()) {
            frame.a(0);
            button.select();
        } else {
            frame.a(1);
            button.deselect();
        }
    }

    public void select() {
        item.setCollected(true);
        refreshState();
    }

    public void deselect() {
        item.setCollected(false);
        refreshState();
    }

    public boolean isSelected() {
        return item.isUnlocked();
    }

    public org.anddev.andengine.d.d.e getButton() {
        return button;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
