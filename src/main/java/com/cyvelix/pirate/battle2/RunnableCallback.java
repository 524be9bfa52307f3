/*
 * Callback that DelayedRunCallback hands to an animated sprite. Its a() runs the stored Runnable;
 * the owner field is only kept.
 */
package com.cyvelix.pirate.battle2;

class RunnableCallback implements org.anddev.andengine.d.f.b {

    private final Runnable onFinish;
    final DelayedRunCallback owner;

    RunnableCallback(DelayedRunCallback owner, Runnable onFinish) {
        this.owner = owner;
        this.onFinish = onFinish;
    }

    @Override
    public void a(org.anddev.andengine.d.f.a_2 pAnimatedSprite) {
        onFinish.run();
    }

}
