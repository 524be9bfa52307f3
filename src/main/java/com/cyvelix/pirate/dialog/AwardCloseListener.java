/*
 * Positive-button listener for the confirmation popup that LoginAwardDialog.showCloseConfirm
 * builds.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.DialogListener;

class AwardCloseListener extends DialogListener {
    final LoginAwardDialog dialog;
    private final BaseDialog popup;
    
    AwardCloseListener(LoginAwardDialog loginAwardDialog, BaseDialog window) 
    {
        this.dialog = loginAwardDialog;
        this.popup = window;
    }
    
    @Override
    public void onPositive(DialogController dialogController) {
        // The popup closes first, then the award dialog behind it, so one press removes both.
        this.popup.close();
        this.dialog.close();
    }
}
