/*
 * Six gem kinds, each tied to an Element and an id from 0 to 5; heart has no element. A static map
 * built once from values() finds kinds by id, and fromAdType scans that map.
 */
package com.cyvelix.pirate.battle;

import java.util.HashMap;
import java.util.Iterator;

public enum GemType {
    fire(Element.FIRE, 0), wood(Element.WOOD, 1), water(Element.WATER, 2), light(
            Element.LIGHT, 3), dark(Element.DARK, 4), heart(null, 5);

    private static HashMap byId;
    private final Element adType;
    private final int id;

    private GemType(Element pAdType, int id) {
        adType = pAdType;
        this.id = id;
    }

    /**
     * Returns null for an id outside 0 to 5.
     */
    public static GemType fromId(int id) {
        return (GemType) byId.get(id);
    }

    /**
     * fromAdType(null) returns heart. An element that no kind uses throws RuntimeException.
     */
    public static GemType fromAdType(Element pAdType) {
        for (Iterator iterator = byId.keySet().iterator(); iterator.hasNext();) {
            Integer id = (Integer) iterator.next();
            if (((GemType) byId.get(id)).getAdType() == pAdType) {
                return (GemType) byId.get(id);
            }
        }
        throw new RuntimeException("getGemType error ! adType=" + pAdType);
    }

    public Element getAdType() {
        return adType;
    }

    public int getId() {
        return id;
    }

    static {
        byId = new HashMap();
        for (final GemType type : GemType.values()) {
            byId.put(type.getId(), type);
        }
    }
}
