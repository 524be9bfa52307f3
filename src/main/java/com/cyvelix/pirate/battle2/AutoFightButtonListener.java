package com.cyvelix.pirate.battle2;

class AutoFightButtonListener extends org.anddev.andengine.ext.d.e {

    final AutoFightScene scene;

    AutoFightButtonListener(final AutoFightScene autoFightScene) {
        scene = autoFightScene;
    }

    /**
     * Every tap goes through onStartClicked, which makes its own checks.
     */
    @Override
    public void a(final org.anddev.andengine.ext.d.a_2 button) {
        scene.onStartClicked();
    }

}
