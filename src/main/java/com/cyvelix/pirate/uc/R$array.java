/*
 * Holds array resource IDs under type byte 0x05; hint here (0x7f050000) is a different ID from
 * R$string.hint (0x7f06011a).
 */
package com.cyvelix.pirate.uc;

public final class R$array {
    public static final int hint = 0x7f050000;
    public static final int introduction = 0x7f050001;
}
