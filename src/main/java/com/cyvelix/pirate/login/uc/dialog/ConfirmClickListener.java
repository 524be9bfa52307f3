/*
 * Click listener that submits the trimmed InputDialog text when its confirm button is pressed.
 */
package com.cyvelix.pirate.login.uc.dialog;

import android.view.View;

class ConfirmClickListener 
	implements View.OnClickListener 
{
    final InputDialog dialog;
    
    ConfirmClickListener(final InputDialog inDialog) 
    {
        this.dialog = inDialog;
    }
    
    public void onClick(final View v)
    {
        this.dialog.submit();
    }
}
