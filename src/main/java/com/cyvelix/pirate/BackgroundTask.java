/*
 * Runs the first TaskCallback passed to execute on the background thread; the Boolean result is
 * always null.
 */
package com.cyvelix.pirate;

import android.os.AsyncTask;

public class BackgroundTask extends AsyncTask<TaskCallback, Void, Boolean>
{

    @Override
    protected Boolean doInBackground(TaskCallback... params)
    {
        TaskCallback cb = params[0];
        cb.run();
        return null;
    }

}
