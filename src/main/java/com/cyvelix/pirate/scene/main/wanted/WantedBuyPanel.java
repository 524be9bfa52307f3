/*
 * Pairs a scaled money icon with the buy image for WantedSpecialButton and reports its own size,
 * which the button uses for its offsets.
 */
package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.GrandLineApplication;

public class WantedBuyPanel extends org.anddev.andengine.d.a_2 {

    private final float height;
    private final float width;

    public WantedBuyPanel() {
        org.anddev.andengine.d.f.d money = new org.anddev.andengine.d.f.d(0, 0, 86, 70,
                GrandLineApplication.getTextureRegion("icon_money.png"));
        money.g(0.7f);

        org.anddev.andengine.d.f.d buy = new org.anddev.andengine.d.f.d(0, 0, 87, 52,
                GrandLineApplication.getTextureRegion("new_wanted_buy.png"));

        // Each sprite gets half of its shortfall from this height as its second argument to e.
        height = Math.max(money.i_(), buy.i_());

        money.e(-money.h_(), (height - money.i_()) / 2f);
        buy.e(0f, (height - buy.i_()) / 2f);

        // width comes from buy alone; money's first offset is the negative of its own h_(), so
        // getWidth leaves it out.
        width = buy.h_();

        d(money);
        d(buy);
    }

    public float getWidth() {
        return width;
    }
    
    public float getHeight() {
        return height;
    }
}
