package com.cyvelix.pirate.battle2;

class QuitButtonListener extends org.anddev.andengine.ext.d.e {

    final MenuLayer owner;

    QuitButtonListener(final MenuLayer layer) {
        owner = layer;
    }

    @Override
    public void a(final org.anddev.andengine.ext.d.a_2 button) {
        // The quit button goes through showQuitDialog, which reuses one dialog.
        owner.scene.showQuitDialog();
    }

}
