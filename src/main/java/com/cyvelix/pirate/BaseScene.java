/*
 * Abstract base for scenes that sends the back key to the application's notice dialog. Touches go
 * to that dialog while it is showing, and otherwise to the subclass through onScenePush.
 */
package com.cyvelix.pirate;

import org.anddev.andengine.ext.DialogController;
import android.view.KeyEvent;

import org.anddev.andengine.ext.KeyHandlingScene;
import org.anddev.andengine.f.a.a_2;
import org.anddev.game.BaseGameScene;

public abstract class BaseScene extends BaseGameScene implements KeyHandlingScene {

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GrandLineApplication.getInstance().showNotice();
            // Returning true consumes the back key so nothing else handles it; every other key
            // returns false.
            return true;
        }

        return false;
    }

    @Override
    public boolean c(a_2 touchEvent) {
        DialogController dialog = GrandLineApplication.getInstance().getExtension();

        // while the dialog is showing, it receives the touch event instead of the scene
        if (null != dialog && dialog.isShowing()) {
            return dialog.a(touchEvent, touchEvent.b(), touchEvent.c());
        } else {
            return onScenePush(touchEvent);
        }
    }

    protected boolean onTouchEvent(a_2 touchEvent){
        // Gives subclasses a way to reach the parent c handling, which the override above never
        // calls.
        return super.c(touchEvent);
    }

    protected abstract boolean onScenePush(a_2 touchEvent);
}
