package com.cyvelix.pirate.battle2;

/**
 * Ignores which button fired and just runs callback, which must be non-null.
 */
class CancelButtonListener extends org.anddev.andengine.ext.d.e {
    private final Runnable callback;

    CancelButtonListener(Runnable _callback) {
        callback = _callback;
    }


    @Override
    public void a(org.anddev.andengine.ext.d.a_2 button) {
        callback.run();
    }
}
