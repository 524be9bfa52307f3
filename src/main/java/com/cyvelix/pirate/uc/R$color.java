/*
 * Color resource IDs under type byte 0x08; index order need not follow name order, as pressed is
 * entry 0 and normal entry 1.
 */
package com.cyvelix.pirate.uc;

public final class R$color {
    public static final int umeng_fb_color_btn_normal = 0x7f080001;
    public static final int umeng_fb_color_btn_pressed = 0x7f080000;
}
