package com.cyvelix.pirate.dialog;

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
    public void onPositive(org.anddev.andengine.ext.a_2 dialogController) {
        this.popup.e_();
        this.dialog.e_();
    }
}
