/*
 * Filter whose a() accepts every object by always returning true.
 */
package com.cyvelix.pirate.battle2;

class AlwaysTrueFilter implements org.anddev.andengine.d.b.i {

    @Override
    public boolean a(org.anddev.andengine.h.a.h object) {
        return true;
    }

}
