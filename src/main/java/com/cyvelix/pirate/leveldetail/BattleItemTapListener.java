/*
 * Touch handler for a figure card in LevelDetailScene: it plays the tap sound and passes its
 * CardItem to requestBattle, which opens a loading dialog that leads to a WantedFightPanel for
 * that item.
 */
package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.CardItem;

import org.anddev.andengine.ext.TouchAdapter;

class BattleItemTapListener extends TouchAdapter {
    
    final LevelDetailScene scene;

    private final CardItem battle;

    BattleItemTapListener(LevelDetailScene scene, CardItem battle) {

        super();
        
        this.scene = scene;
        this.battle = battle;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 touchArea) {

        GrandLineApplication.playSoundEffect("tap.ogg");
        scene.requestBattle(battle);
    }
}
