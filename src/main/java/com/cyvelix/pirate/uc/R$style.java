/*
 * Style resource IDs with type byte 0x07: fullscreen_dialog is entry 0 and announce_dialog entry
 * 1.
 */
package com.cyvelix.pirate.uc;

public final class R$style {
    public static final int announce_dialog = 0x7f070001;
    public static final int fullscreen_dialog = 0x7f070000;
}
