// Stand-in for the 2D engine's click detector listener (obfuscated name f.a.b.c).
package org.anddev.andengine.f.a.b;

public interface c {
    void a(b detector, org.anddev.andengine.f.a.a_2 event);
}
