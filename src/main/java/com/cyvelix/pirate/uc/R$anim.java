/*
 * Holds the integer IDs of four animation resources; each value is 0x7f, then type byte 0x04, then
 * an entry index, so 0x7f040003 is entry 3.
 */
package com.cyvelix.pirate.uc;

public final class R$anim {
    public static final int umeng_fb_slide_in_from_left = 0x7f040000;
    public static final int umeng_fb_slide_in_from_right = 0x7f040001;
    public static final int umeng_fb_slide_out_from_left = 0x7f040002;
    public static final int umeng_fb_slide_out_from_right = 0x7f040003;
}
