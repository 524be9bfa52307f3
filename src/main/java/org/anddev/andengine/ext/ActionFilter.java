/*
 * Touch listener bound to a DialogController: when the event's e() equals 1 and the controller's
 * mModal is set, it calls close(). It always returns the keepTouching flag given at construction.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.d;

class ActionFilter implements d
{
    final DialogController scene;
    private final boolean keepTouching;
    
    ActionFilter(final DialogController scene, final boolean keepTouching) {
        super();
        this.scene = scene;
        this.keepTouching = keepTouching;
    }
    
    @Override
    public boolean a(final b entity, final org.anddev.andengine.f.a.a_2 ev) {
        if (ev.e() == 1 && this.scene.mModal) {
            this.scene.close();
        }
        return this.keepTouching;
    }
}
