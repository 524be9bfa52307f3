/*
 * Builds a fixed 255 by 255 layer from a helm image carrying a modifier, a skull offset inside it
 * and a caption image below the skull. AutoFightScene reads its size to place it against the gem
 * panel and passes true or false to its b in refreshToggle.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;

class HelmLayer extends org.anddev.andengine.d.a_2 {

    private final float layerWidth;

    private final float layerHeight;

    final AutoFightScene scene;

    HelmLayer(final AutoFightScene autoFightScene) {
        scene = autoFightScene;
        layerWidth = 255;
        layerHeight = 255;
        org.anddev.andengine.d.f.d atmosphere = new org.anddev.andengine.d.f.d(0, 0, 255, 255,
                GrandLineApplication.getTextureRegion("helm.png"));
        atmosphere.a(new org.anddev.andengine.d.b.j(new org.anddev.andengine.d.b.q(0.1F, 10.0F)));
        org.anddev.andengine.d.f.d skull = new org.anddev.andengine.d.f.d(0, 0, 110, 99,
                GrandLineApplication.getTextureRegion("skull.png"));
        // Each offset is half of 255 minus the skull's h_() or i_(); values of 110 and 99 give
        // 72.5 and 78.
        skull.e((255 - skull.h_()) / 2, (255 - skull.i_()) / 2);
        org.anddev.andengine.d.f.d text = new org.anddev.andengine.d.f.d(0, 0, 227, 43,
                GrandLineApplication.getTextureRegion("auto_battle_font.png"));
        // The caption's y is the skull's R() plus its i_(), so the caption follows the skull.
        text.e((255 - text.h_()) / 2, skull.R() + skull.i_());
        d(atmosphere);
        d(skull);
        d(text);
    }

    final float getLayerWidth() {
        return layerWidth;
    }

    final float getLayerHeight() {
        return layerHeight;
    }

}
