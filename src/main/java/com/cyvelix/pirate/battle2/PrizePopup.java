/*
 * Base for reward popups: a fixed-size background whose image name each subclass supplies, with
 * the message text placed after it. getWidth is fixed at 768, and getHeight adds the background,
 * the text and a gap of 30.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;

/**
 * 游戏中各种获奖信息的弹窗
 */
public abstract class PrizePopup extends org.anddev.andengine.d.a_2 {
    private final d background;
    private final b text;
    private final float gap = 30;

    public PrizePopup(String message) {
        // getImageName() runs inside this constructor, before any subclass fields are set, so
        // overrides must return a value without reading instance state.
        background = new d(0, 0, 398, 107, GrandLineApplication.getTextureRegion(getImageName()));
        text = new b(0, 0,
            GrandLineApplication.getFont("FONT_ID_COMMON_TEXT_2"), message);

        background.e((getWidth() - background.h_()) / 2, 0);
        // The text's y is getHeight() - text.i_(), which equals background.i_() + 30.
        text.e((getWidth() - text.h_()) / 2, getHeight() - text.i_());
        d(background);
        d(text);
    }

    protected abstract String getImageName();

    public float getWidth() {
        return 768;
    }

    public float getHeight() {
        return background.i_() + text.i_() + gap;
    }
}
