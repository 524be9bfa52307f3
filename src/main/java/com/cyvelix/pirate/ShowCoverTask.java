/*
 * Runnable that shows the cover scene's confirm dialog; each run builds a new dialog from the
 * builder.
 */
package com.cyvelix.pirate;

class ShowCoverTask implements Runnable
{

    final CoverScene scene;

    ShowCoverTask(final CoverScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        this.scene.dialog.show();
    }

}
