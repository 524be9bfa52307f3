/*
 * Runnable that shows the confirm dialog behind a callback again, building a fresh dialog from the
 * builder on each run.
 */
package com.cyvelix.pirate;

class ShowDialogTask implements Runnable
{

    final ConfirmDialogCallback callback;

    ShowDialogTask(final ConfirmDialogCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        this.callback.dialog.show();
    }

}
