/*
 * Layout resource IDs with type byte 0x03; entries run from 0 (main) to 0x0a (webview) in name
 * order, one per line, and register here (0x7f030002) differs from R$id.register.
 */
package com.cyvelix.pirate.uc;

public final class R$layout {
    public static final int main = 0x7f030000;
    public static final int nickname = 0x7f030001;
    public static final int register = 0x7f030002;
    public static final int single_edit = 0x7f030003;
    public static final int umeng_common_download_notification = 0x7f030004;
    public static final int umeng_fb_activity_contact = 0x7f030005;
    public static final int umeng_fb_activity_conversation = 0x7f030006;
    public static final int umeng_fb_list_header = 0x7f030007;
    public static final int umeng_fb_list_item = 0x7f030008;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f030009;
    public static final int webview = 0x7f03000a;
}
