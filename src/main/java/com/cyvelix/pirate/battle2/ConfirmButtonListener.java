/*
 * Adapts a Runnable to AndButtonListener for the confirm button. Each press runs the callback
 * once, and a null callback throws on the press.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class ConfirmButtonListener extends AndButtonListener {
    private final Runnable callback;

    ConfirmButtonListener(Runnable _callback) {
        callback = _callback;
    }


    @Override
    public void onPress(AndButton button) {
        callback.run();
    }
}
