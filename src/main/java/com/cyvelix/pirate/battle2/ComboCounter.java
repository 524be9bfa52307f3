/*
 * Draws the label for one combo number, such as combo3, twice, as two character-mapped texts from
 * combo_a.png and combo_b.png. A timer set up in startAnimation with 0.08F calls toggleFrames
 * through ComboAnimationListener, and toggleFrames gives the two texts opposite b values based on
 * what M() reports for the first.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.CharMapText;
import com.cyvelix.pirate.GrandLineApplication;
import org.anddev.andengine.ext.DebugLog;

public class ComboCounter extends org.anddev.andengine.d.a_2 {

    /**
     * Fifteen characters, one per tile of the 15-column combo textures; labels may only use these,
     * so the index must be a non-negative integer.
     */
    private static final char[] COMBO_CHARS = new char[] {
            'c', 'o', 'm', 'b', 'o',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
        };

    private final CharMapText countSpriteA;

    private final CharMapText countSpriteB;

    public ComboCounter(final int index) {
        countSpriteA = new CharMapText(15.0F, 21.0F,
                GrandLineApplication.getTiledTextureRegion("combo_a.png", 15, 1), COMBO_CHARS);
        countSpriteB = new CharMapText(15.0F, 21.0F,
                GrandLineApplication.getTiledTextureRegion("combo_b.png", 15, 1), COMBO_CHARS);
        countSpriteA.setText("combo" + index);
        countSpriteB.setText("combo" + index);
        d(countSpriteA);
        d(countSpriteB);
        startAnimation();
    }

    final void toggleFrames() {
        DebugLog.debug("Combo", "change ...");
        if (countSpriteA.M()) {
            countSpriteA.b(false);
            countSpriteB.b(true);
        } else {
            countSpriteA.b(true);
            countSpriteB.b(false);
        }
    }

    public void startAnimation() {
        a(new org.anddev.andengine.c.b.b.b(0.08F, true, new ComboAnimationListener(this)));
    }

    public float getComboWidth() {
        return countSpriteA.h_();
    }

    public float getComboHeight() {
        return countSpriteA.i_();
    }
}
