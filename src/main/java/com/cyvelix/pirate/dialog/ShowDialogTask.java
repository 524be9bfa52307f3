/*
 * Runnable that ApkDownloader posts to the application handler, so the warning dialog is built and
 * shown on that handler's thread rather than the downloading one.
 */
package com.cyvelix.pirate.dialog;

import android.app.AlertDialog;

class ShowDialogTask implements Runnable {
    final ApkDownloader downloader;
    private final AlertDialog.Builder builder;
    
    ShowDialogTask(ApkDownloader apkDownloader, AlertDialog.Builder loadFailDialog) 
    {
        this.downloader = apkDownloader;
        this.builder = loadFailDialog;
    }
    @Override
    public void run() {
     this.builder.show();
    }
     
}
