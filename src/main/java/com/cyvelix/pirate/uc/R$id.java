/*
 * Maps view ID names to the integer IDs used to find views in a layout. Each value has the form
 * 0x7f09xxxx, and the low bytes run from 0x00 to 0x2b with none repeated. Unlike the drawable
 * table, declaration order is by name while the indices are scattered. For example, FrameLayout1
 * is 0x00, rendersurfaceview is 0x01 and AdLinearLayout is 0x02. The values are inlined into
 * calling classes at compile time.
 */
package com.cyvelix.pirate.uc;

public final class R$id {
    /**
     * AdLinearLayout and FrameLayout1 come before back because capital letters sort below
     * lowercase in ASCII.
     */
    public static final int AdLinearLayout = 0x7f090002;
    public static final int FrameLayout1 = 0x7f090000;
    public static final int back = 0x7f09000a;
    public static final int edit = 0x7f09000c;
    public static final int finish = 0x7f09000d;
    public static final int imageview1 = 0x7f090028;
    public static final int imageview2 = 0x7f09002a;
    public static final int label = 0x7f09000b;
    public static final int nickbutton = 0x7f090005;
    public static final int nickedit = 0x7f090004;
    public static final int nicktext = 0x7f090003;
    public static final int password_1 = 0x7f090007;
    public static final int password_2 = 0x7f090008;
    /**
     * The same name register gives three distinct IDs: 0x7f090009 here, 0x7f030002 in R$layout and
     * 0x7f06008e in R$string. Passing the wrong one to a lookup does not resolve to the intended
     * resource.
     */
    public static final int register = 0x7f090009;
    public static final int rendersurfaceview = 0x7f090001;
    /**
     * At 0x2b, sure holds the highest view index, although it sits in the middle of the
     * name-sorted list.
     */
    public static final int sure = 0x7f09002b;
    public static final int umeng_common_app = 0x7f09000e;
    public static final int umeng_common_appIcon = 0x7f09000f;
    public static final int umeng_common_description = 0x7f090016;
    public static final int umeng_common_notification = 0x7f090014;
    public static final int umeng_common_notification_controller = 0x7f090011;
    public static final int umeng_common_progress_bar = 0x7f090017;
    public static final int umeng_common_progress_text = 0x7f090010;
    public static final int umeng_common_rich_notification_cancel = 0x7f090013;
    public static final int umeng_common_rich_notification_continue = 0x7f090012;
    public static final int umeng_common_title = 0x7f090015;
    public static final int umeng_fb_back = 0x7f090019;
    public static final int umeng_fb_contact_header = 0x7f090018;
    public static final int umeng_fb_contact_info = 0x7f09001b;
    public static final int umeng_fb_contact_update_at = 0x7f09001c;
    public static final int umeng_fb_conversation_contact_entry = 0x7f09001e;
    public static final int umeng_fb_conversation_header = 0x7f09001d;
    public static final int umeng_fb_conversation_list_wrapper = 0x7f09001f;
    public static final int umeng_fb_conversation_umeng_logo = 0x7f090024;
    public static final int umeng_fb_list_reply_header = 0x7f090025;
    public static final int umeng_fb_reply_content = 0x7f090023;
    public static final int umeng_fb_reply_content_wrapper = 0x7f090021;
    public static final int umeng_fb_reply_date = 0x7f090026;
    public static final int umeng_fb_reply_list = 0x7f090020;
    public static final int umeng_fb_save = 0x7f09001a;
    public static final int umeng_fb_send = 0x7f090022;
    public static final int updatalayout = 0x7f090027;
    /**
     * user_name (0x06) sits in the run nicktext 0x03, nickedit 0x04, nickbutton 0x05, password_1
     * 0x07, password_2 0x08, register 0x09.
     */
    public static final int user_name = 0x7f090006;
    public static final int webview_content = 0x7f090029;
}
