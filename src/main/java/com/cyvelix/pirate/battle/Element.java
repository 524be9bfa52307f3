/*
 * Closed set of six element constants. The private constructor means no other instances exist, so
 * code compares them with ==. Each constant holds an attack mask, a defense mask, a name and a
 * symbol, and canAttack tests one element's masks against another's.
 */
package com.cyvelix.pirate.battle;

public class Element {
    public static final Element FIRE = new Element((byte) 1, (byte) 2, "fire", "\u706b");

    public static final Element WOOD = new Element((byte) 2, (byte) 4, "wood", "\u6728");

    public static final Element WATER = new Element((byte) 4, (byte) 1, "water", "\u6c34");

    public static final Element LIGHT = new Element((byte) 8, (byte) 16, "light", "\u5149");

    public static final Element DARK = new Element((byte) 16, (byte) 8, "dark", "\u6697");

    public static final Element NONE = new Element((byte) 0, (byte) 0, "none", "\u65e0");

    /**
     * Codes differ from the masks: code 3 gives FIRE, whose attack mask is 1, and any code outside
     * 1 to 6 throws a RuntimeException.
     */
    public static Element fromCode(int paramInt) {

        Element localElement;
        if (paramInt == 1) localElement = WOOD;
        else if (paramInt == 2) localElement = WATER;
        else if (paramInt == 3) localElement = FIRE;
        else if (paramInt == 4) localElement = LIGHT;
        else if (paramInt == 5) localElement = DARK;
        else if (paramInt == 6) localElement = NONE;
        else
            throw new RuntimeException("code not recognized! code is " + paramInt);

        return localElement;
    }

    // true when every bit of the defender's mask is covered by the attacker's defense mask
    public static boolean canAttack(Element attacker, Element defender) {
        // FIRE against WOOD: 2 & ~2 is 0, so true; FIRE against WATER: 4 & ~2 is 4, so false; NONE
        // as defender has mask 0, so it always passes.
        return (defender.attackMask & (~(attacker.defenseMask))) == 0;
    }

    private final byte attackMask;
    private final byte defenseMask;
    private final String name;
    private final String symbol;

    private Element(byte attackMask, byte defenseMask, String name, String symbol) {
        this.attackMask = attackMask;
        this.defenseMask = defenseMask;
        this.name = name;
        this.symbol = symbol;
    }

    public byte getAttackMask() {
        return this.attackMask;
    }

    public String getName() {
        return this.name;
    }

    public boolean canAttack(Element paramElement) {
        return canAttack(this, paramElement);
    }

    public String getSymbol() {
        return this.symbol;
    }
}
