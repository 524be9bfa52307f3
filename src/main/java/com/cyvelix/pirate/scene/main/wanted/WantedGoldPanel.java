/*
 * Shows a gold icon beside a LongText number built on a 10 by 1 tiled digit region, sized for
 * placement inside both wanted buttons.
 */
package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.LongText;

public class WantedGoldPanel extends org.anddev.andengine.d.a_2 {

    private final float height;
    private final float width;

    public WantedGoldPanel(long gold) {
        org.anddev.andengine.d.f.d goldIcon = new org.anddev.andengine.d.f.d(0, 0, 54, 54,
                GrandLineApplication.getTextureRegion("icon_gold.png"));
        LongText numberSprite = new LongText(22f, 30f, GrandLineApplication.getTiledTextureRegion("new_wanted_number.png", 10, 1),
                GrandLineApplication.DIGITS);
        numberSprite.setLongValue(gold);

        // As in WantedBuyPanel, height is the larger i_() and width comes from the number only,
        // because the icon is offset by the negative of its own h_().
        height = Math.max(goldIcon.i_(), numberSprite.i_());

        goldIcon.e(-goldIcon.h_(), (height - goldIcon.i_()) / 2f);
        numberSprite.e(0f, (height - numberSprite.i_()) / 2f);

        width = numberSprite.h_();

        d(goldIcon);
        d(numberSprite);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
