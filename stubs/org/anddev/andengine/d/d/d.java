// Stand-in for the 2D engine's scene touch listener (obfuscated name d.d.d): gets the touches no touch area took.
package org.anddev.andengine.d.d;

public interface d {
    boolean a(b scene, org.anddev.andengine.f.a.a_2 event);
}
