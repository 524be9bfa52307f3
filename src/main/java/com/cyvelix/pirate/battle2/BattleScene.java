/*
 * Pool batch of animated sprites built from a texture path and tile size, using the application's
 * engine and texture loader. addPanel plays one pooled effect at a given left/top position through
 * an EffectPlacer.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.game.AnimatedSpritePoolBatch;
import com.cyvelix.pirate.GrandLineApplication;

public class BattleScene extends AnimatedSpritePoolBatch {

    public BattleScene(String texPath, int texWidth, int texHeight, float tileWidth, float tileHeight) {
        super(GrandLineApplication.getInstance().getEngine(), GrandLineApplication.getInstance().getTextureLoader(), texPath, texWidth, texHeight,
                tileWidth, tileHeight, 16, 8, 8);
    }

    public void addPanel(float left, float top) {
        playFromPool(new EffectPlacer(this, left, top));
    }
}
