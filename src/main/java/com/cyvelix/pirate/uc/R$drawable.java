/*
 * Maps drawable names to the integer IDs that Android resource lookups take. Each value has 0x7f
 * in the top byte, the type byte 0x02 shared by all entries here, and an entry index in the low 16
 * bits. The indices run from 0 to 0x32, one per line in declaration order. The fields are static
 * final int literals, so they are compile-time constants copied into any class that names them. A
 * renumbering here reaches those callers only after they are recompiled too.
 */
package com.cyvelix.pirate.uc;

public final class R$drawable {
    public static final int announce_bg = 0x7f020000;
    public static final int announce_bg1 = 0x7f020001;
    public static final int announce_bottom = 0x7f020002;
    public static final int announce_title = 0x7f020003;
    public static final int backbtn = 0x7f020004;
    public static final int bg_dialog_1 = 0x7f020005;
    public static final int edit_bg = 0x7f020006;
    /**
     * Decoding works by subtraction: 0x7f020007 minus 0x7f020000 leaves entry 7 for ic_launcher.
     */
    public static final int ic_launcher = 0x7f020007;
    public static final int outnick1 = 0x7f020008;
    public static final int outputname = 0x7f020009;
    public static final int outputpw = 0x7f02000a;
    public static final int outputpwa = 0x7f02000b;
    public static final int registerbtn = 0x7f02000c;
    public static final int registerdialog = 0x7f02000d;
    /**
     * R$id.sure is 0x7f09002b, a different value; only the type byte tells apart two resources
     * that share the name sure.
     */
    public static final int sure = 0x7f02000e;
    public static final int sure_announce = 0x7f02000f;
    /**
     * The umeng_ names fill entries 0x10 to 0x31 as one unbroken run in this table.
     */
    public static final int umeng_common_gradient_green = 0x7f020010;
    public static final int umeng_common_gradient_orange = 0x7f020011;
    public static final int umeng_common_gradient_red = 0x7f020012;
    public static final int umeng_fb_arrow_right = 0x7f020013;
    public static final int umeng_fb_back_normal = 0x7f020014;
    public static final int umeng_fb_back_selected = 0x7f020015;
    public static final int umeng_fb_back_selector = 0x7f020016;
    public static final int umeng_fb_bar_bg = 0x7f020017;
    public static final int umeng_fb_btn_bg_selector = 0x7f020018;
    public static final int umeng_fb_conversation_bg = 0x7f020019;
    public static final int umeng_fb_gradient_green = 0x7f02001a;
    public static final int umeng_fb_gradient_orange = 0x7f02001b;
    public static final int umeng_fb_gray_frame = 0x7f02001c;
    public static final int umeng_fb_list_item = 0x7f02001d;
    public static final int umeng_fb_list_item_pressed = 0x7f02001e;
    public static final int umeng_fb_list_item_selector = 0x7f02001f;
    public static final int umeng_fb_logo = 0x7f020020;
    public static final int umeng_fb_point_new = 0x7f020021;
    public static final int umeng_fb_point_normal = 0x7f020022;
    public static final int umeng_fb_reply_left_bg = 0x7f020023;
    public static final int umeng_fb_reply_right_bg = 0x7f020024;
    public static final int umeng_fb_see_list_normal = 0x7f020025;
    public static final int umeng_fb_see_list_pressed = 0x7f020026;
    public static final int umeng_fb_see_list_selector = 0x7f020027;
    public static final int umeng_fb_statusbar_icon = 0x7f020028;
    public static final int umeng_fb_submit_selector = 0x7f020029;
    public static final int umeng_fb_tick_normal = 0x7f02002a;
    public static final int umeng_fb_tick_selected = 0x7f02002b;
    public static final int umeng_fb_tick_selector = 0x7f02002c;
    public static final int umeng_fb_top_banner = 0x7f02002d;
    public static final int umeng_fb_user_bubble = 0x7f02002e;
    public static final int umeng_fb_write_normal = 0x7f02002f;
    public static final int umeng_fb_write_pressed = 0x7f020030;
    public static final int umeng_fb_write_selector = 0x7f020031;
    /**
     * verticle_bar holds the highest drawable index, 0x32 (50), which makes 51 entries counting
     * from 0.
     */
    public static final int verticle_bar = 0x7f020032;
}
