/*
 * Button for the non-S cards: one tiled image carrying a gold panel with the item's reward; select
 * passes 0 and deselect passes 1 to a() on that image.
 */
package com.cyvelix.pirate.scene.main.wanted;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;

public class WantedTapButton extends AndButton implements WantedButton {

    private final WantedItem item;
    private final org.anddev.andengine.d.f.e button;

    public WantedTapButton(WantedItem item) {
        super(265f, 77f);

        this.item = item;
        button = new org.anddev.andengine.d.f.e(0f, 0f, 265f, 77f,
                GrandLineApplication.getTiledTextureRegion("new_wanted_btn.png", 1, 2));

        WantedGoldPanel gold = new WantedGoldPanel(item.getReward());
        // The panel's offsets use its getWidth and getHeight, which leave out the gold icon.
        gold.e((button.h_() - gold.getWidth()) / 2f, (button.i_() - gold.getHeight()) / 2f);
        button.d(gold);

        setNormalSprite(button);
    }

    @Override
    public void select() {
        button.a(0);
    }

    @Override
    public void deselect() {
        button.a(1);
    }

    @Override
    public boolean isTappable() {
        // Presses count only while the item is unlocked, which is always the case for type C.
        return item.isUnlocked();
    }
}
