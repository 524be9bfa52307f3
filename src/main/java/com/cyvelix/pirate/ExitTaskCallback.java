/*
 * Background shutdown step that disconnects secondStore and then firstStore, sets the
 * application's ready flag and finishes the current activity, in that order.
 */
package com.cyvelix.pirate;

class ExitTaskCallback implements TaskCallback
{

    final StartupTask task;

    ExitTaskCallback(final StartupTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        this.task.application.secondStore.disconnect();
        this.task.application.firstStore.disconnect();
        this.task.application.ready = true;
        this.task.application.getActivity().finish();
    }

}
