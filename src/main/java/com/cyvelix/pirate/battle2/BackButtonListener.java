package com.cyvelix.pirate.battle2;

class BackButtonListener extends org.anddev.andengine.ext.d.e {

    final MenuLayer owner;

    BackButtonListener(final MenuLayer layer) {
        owner = layer;
    }

    @Override
    public void a(final org.anddev.andengine.ext.d.a_2 button) {
        // The back button only calls hideMenu, and no dialog opens.
        owner.scene.hideMenu();
    }

}
