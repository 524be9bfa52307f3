/*
 * Key listener that submits an InputDialog when Enter is released.
 */
package com.cyvelix.pirate.login.uc.dialog;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener 
	implements View.OnKeyListener 
{
    final InputDialog dialog;
    
    EnterKeyListener(final InputDialog inDialog)
    {
        this.dialog = inDialog;
    }
    
    public boolean onKey(final View v, final int keyCode, final KeyEvent event)
    {
        final boolean result;
        // Action 1 is ACTION_UP and key code 66 is KEYCODE_ENTER, so each Enter release submits
        // once and consumes the key; all other events return false and pass through.
        if ((event.getAction() == 1) && (keyCode == 66)) {
            this.dialog.submit();
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
