/*
 * Exposes a gem's float weight and its Element; IndexedCollection returns items of this type.
 */
package com.cyvelix.pirate.battle;

public interface GemInfo {

    public float getWeight();

    public Element getAdType();
}
