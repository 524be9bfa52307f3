/*
 * Hook that ViewContainer asks first; returning true stops further dispatch.
 */
package org.anddev.andengine.ext;

public interface ContainerTouchHandler
{
    boolean handleTouch(org.anddev.andengine.f.a.a_2 p0, float p1, float p2, org.anddev.andengine.g.a_2 p3);
}
