// Stand-in for the 2D engine's entity modifier interface (obfuscated name d.b.g).
package org.anddev.andengine.d.b;

public interface g extends org.anddev.andengine.h.a.h {
}
