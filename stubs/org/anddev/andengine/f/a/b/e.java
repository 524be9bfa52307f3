// Stand-in for the 2D engine's scroll detector listener (obfuscated name f.a.b.e): told of each drag step.
package org.anddev.andengine.f.a.b;

public interface e {
    void a(d detector, org.anddev.andengine.f.a.a_2 event, float distanceX, float distanceY);
}
