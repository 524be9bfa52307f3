// Stand-in for the 2D engine's shape touch listener (obfuscated name d.e.d): told of touches on the shape it is set on.
package org.anddev.andengine.d.e;

public interface d {
    boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY, c shape);
}
