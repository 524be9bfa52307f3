// Stand-in for the 2D engine's animation listener (obfuscated name d.f.b): told when an AnimatedSprite's animation ends.
package org.anddev.andengine.d.f;

public interface b {
    void a(a_2 sprite);
}
