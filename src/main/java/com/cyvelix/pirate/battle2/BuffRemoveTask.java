/*
 * Runnable that BuffContainer posts after a view leaves its list; when run it calls X on the view,
 * then c on the container.
 */
package com.cyvelix.pirate.battle2;

class BuffRemoveTask implements Runnable {

    final BuffContainer container;

    private final BuffView buff;

    BuffRemoveTask(final BuffContainer parent, final BuffView view) {
        container = parent;
        buff = view;
    }

    @Override
    public void run() {
        buff.X();
        container.c();
    }

}
