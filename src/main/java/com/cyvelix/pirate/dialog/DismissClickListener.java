/*
 * Button listener for the network warning built in ApkDownloader; pressing the button only
 * dismisses the dialog.
 */
package com.cyvelix.pirate.dialog;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ApkDownloader downloader;
    
    DismissClickListener(final ApkDownloader d){
        this.downloader = d;
    }
    
     @Override
    public void onClick(final DialogInterface dialog, final int which) {
     dialog.dismiss();
    }
     
}
