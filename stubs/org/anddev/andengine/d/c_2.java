// Stand-in for the 2D engine's entity interface (obfuscated name d.c_2): a node of the scene tree.
package org.anddev.andengine.d;

public interface c_2 {
    /** Converts scene coordinates {x, y} to this entity's local coordinates. */
    float[] a(float[] sceneCoordinates);

    /** Registers an entity modifier, run on each update until finished. */
    void a(org.anddev.andengine.d.b.g modifier);

    void a(float red, float green, float blue);

    void a(float red, float green, float blue, float alpha);

    /** Visibility. */
    void b(boolean visible);

    /** Alpha. */
    void c(float alpha);

    /** Attaches a child. */
    void d(c_2 child);

    /** Drawing offset added to the position. */
    void d(float offsetX, float offsetY);

    /** Position. */
    void e(float x, float y);

    /** Removes all entity modifiers. */
    void i();

    /** Child at index. */
    c_2 m(int index);

    /** Parent. */
    c_2 O();

    /** Y position. */
    float R();

    /** Child count. */
    int W();

    /** Detaches this entity from its parent; true if it had one. */
    boolean X();
}
