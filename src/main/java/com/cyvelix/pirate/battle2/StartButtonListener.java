package com.cyvelix.pirate.battle2;

class StartButtonListener extends org.anddev.andengine.ext.d.e {

    final MenuLayer owner;

    StartButtonListener(final MenuLayer layer) {
        owner = layer;
    }

    @Override
    public void a(final org.anddev.andengine.ext.d.a_2 button) {
        // The start button opens the sound settings through startBattleMusic.
        owner.scene.startBattleMusic();
    }

}
