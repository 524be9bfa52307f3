/*
 * Maps string resource names to the integer IDs that Android string lookups such as getString
 * take. Each value has the form 0x7f06xxxx: 0x7f in the top byte, 0x06 as the type byte for
 * strings, and the entry index in the low 16 bits. The indices go from hello at 0x0000 up to
 * 0x0170. Declarations are sorted by name in ASCII order, so neighbouring lines often carry
 * far-apart indices. The constants are inlined into callers at compile time, so changing a value
 * means recompiling each class that reads it.
 */
package com.cyvelix.pirate.uc;

public final class R$string {
    /**
     * Clear (0x1f) and Piratespartners (0x3e) come first only because capital letters sort before
     * lowercase in ASCII. A string resolves through its index, never through its place in this
     * list.
     */
    public static final int Clear = 0x7f06001f;
    public static final int Piratespartners = 0x7f06003e;
    /**
     * abilicy, level and colon take 0x4f, 0x50 and 0x51, directly after max at 0x4e, although the
     * name sort spreads them apart.
     */
    public static final int abilicy = 0x7f06004f;
    public static final int ability_warning_content = 0x7f06011b;
    /**
     * Worked decoding: for 0x7f060124, the top byte 0x7f and type byte 0x06 leave entry 0x124,
     * which is 292.
     */
    public static final int about_content = 0x7f060124;
    public static final int about_title = 0x7f060143;
    public static final int accept = 0x7f06006c;
    /**
     * Each *_dialog_title and *_dialog_content pair has consecutive indices with the title first:
     * remove_friend is 0x74/0x75, accept_friend 0x76/0x77 and refuse_friend 0x78/0x79.
     */
    public static final int accept_friend_dialog_content = 0x7f060077;
    public static final int accept_friend_dialog_title = 0x7f060076;
    /**
     * add (0x1d), ok (0x1e), Clear (0x1f), extend (0x20), combine (0x21), sale (0x22), buy (0x23),
     * price (0x24) and setting (0x25) form one numeric run that the name sort scatters.
     */
    public static final int add = 0x7f06001d;
    public static final int add_friend_after_battle_content = 0x7f0600d7;
    public static final int add_friend_after_battle_title = 0x7f0600d6;
    /**
     * add_friend_success 0x70 and add_friend_failed 0x71 sit between remove_friend_success/failed
     * (0x6e/0x6f) and refuse_friend_success/failed (0x72/0x73).
     */
    public static final int add_friend_failed = 0x7f060071;
    /**
     * The two beyond_limit IDs are 0x81 (self) and 0x82 (target). They fall between add_self_error
     * at 0x80 and add_friend_request_success at 0x83.
     */
    public static final int add_friend_failed_self_beyond_limit = 0x7f060081;
    public static final int add_friend_failed_target_beyond_limit = 0x7f060082;
    public static final int add_friend_request_content = 0x7f06007f;
    public static final int add_friend_request_success = 0x7f060083;
    public static final int add_friend_request_title = 0x7f06007e;
    public static final int add_friend_success = 0x7f060070;
    public static final int add_self_error = 0x7f060080;
    public static final int adventure = 0x7f060045;
    public static final int already_buy_month_card = 0x7f060133;
    public static final int already_friend = 0x7f060084;
    public static final int app_name = 0x7f060001;
    public static final int attack = 0x7f060003;
    /**
     * The attrib_ IDs are consecutive only in this table: fire 0x08, water 0x09, wood 0x0a, light
     * 0x0b, dark 0x0c. Getting one from another by adding to the integer holds only while this
     * exact numbering stays.
     */
    public static final int attrib_dark = 0x7f06000c;
    public static final int attrib_fire = 0x7f060008;
    public static final int attrib_light = 0x7f06000b;
    public static final int attrib_water = 0x7f060009;
    public static final int attrib_wood = 0x7f06000a;
    public static final int attribute = 0x7f060002;
    public static final int auto_battle = 0x7f060146;
    public static final int availabel_after_n_round = 0x7f06000e;
    public static final int awardrule = 0x7f060040;
    /**
     * R$id.back is 0x7f09000a, while this back is 0x7f060013. The type byte keeps the two apart,
     * so a view ID passed where a string ID is expected does not find this string.
     */
    public static final int back = 0x7f060013;
    /**
     * internet_error, send_message_error, send_time_out and bad_response take 0xb3 to 0xb6 in that
     * order.
     */
    public static final int bad_response = 0x7f0600b6;
    public static final int barrack = 0x7f060036;
    public static final int barrack_extension = 0x7f06004a;
    public static final int barrack_full_text = 0x7f060066;
    public static final int barrack_full_title = 0x7f060065;
    /**
     * baserule through help take 0x3a to 0x42: baserule, gemrule, battlerule, warshiprule,
     * Piratespartners, shoprule, awardrule, skillrule, help. The thirteen names starting with game
     * take 0x14e to 0x15a, one value each.
     */
    public static final int baserule = 0x7f06003a;
    public static final int batchsale = 0x7f060141;
    public static final int battle_bonus = 0x7f060018;
    public static final int battle_helper = 0x7f060086;
    public static final int battlerule = 0x7f06003c;
    public static final int beyond_auto_battle_limit_content = 0x7f060114;
    public static final int bonus_exp = 0x7f06001a;
    public static final int bonus_figure = 0x7f06001b;
    public static final int bonus_money = 0x7f060019;
    public static final int buy = 0x7f060023;
    public static final int buy_auto_battle = 0x7f060145;
    /**
     * buy_auto_battle_success 0xcf and _failed 0xd0 are followed by can_not_quick_battle_for_level
     * 0xd1 and _for_win 0xd2. buy_auto_battle itself (0x145) is next to auto_battle (0x146).
     */
    public static final int buy_auto_battle_failed = 0x7f0600d0;
    public static final int buy_auto_battle_success = 0x7f0600cf;
    public static final int buy_full_day_times = 0x7f0600e3;
    public static final int buy_target_auto_times = 0x7f0600e2;
    public static final int can_not_buy_goldbar_gift = 0x7f0600d3;
    /**
     * The three *_in_offlinegame names take 0xc1 (task), 0xc2 (challenge) and 0xc3 (execut), and
     * offline_toast follows at 0xc4.
     */
    public static final int can_not_enter_challenge_in_offlinegame = 0x7f0600c2;
    public static final int can_not_enter_task_in_offlinegame = 0x7f0600c1;
    public static final int can_not_execut_in_offlinegame = 0x7f0600c3;
    public static final int can_not_quick_battle_for_level = 0x7f0600d1;
    public static final int can_not_quick_battle_for_win = 0x7f0600d2;
    public static final int can_not_sale_for_locked = 0x7f0600b0;
    public static final int can_not_sale_for_using = 0x7f0600af;
    public static final int can_not_use_auto_battle_for_internet_error = 0x7f060116;
    public static final int can_not_use_auto_battle_in_offlinegame = 0x7f060115;
    public static final int can_not_wanted_special = 0x7f060129;
    public static final int cancel = 0x7f060011;
    /**
     * input_cd_key through request_cd_key_failed fill 0xc7 to 0xce as one run. cd_key_menu is far
     * away at 0x144.
     */
    public static final int cd_key_empty = 0x7f0600c8;
    public static final int cd_key_error = 0x7f0600c9;
    public static final int cd_key_menu = 0x7f060144;
    public static final int cd_key_not_start = 0x7f0600cc;
    public static final int cd_key_package_not_exists = 0x7f0600cb;
    public static final int cd_key_package_out_of_time = 0x7f0600cd;
    public static final int cd_key_used = 0x7f0600ca;
    public static final int challenge = 0x7f060046;
    /**
     * last_login_day/hour/minute (0xd8 to 0xda), the four change_*_activity names (0xdb to 0xde)
     * and left_days/hours/minutes (0xdf to 0xe1) together fill 0xd8 to 0xe1.
     */
    public static final int change_bonus_activity = 0x7f0600db;
    public static final int change_energy_activity = 0x7f0600dc;
    public static final int change_exp_activity = 0x7f0600dd;
    public static final int change_gold_activity = 0x7f0600de;
    public static final int change_sort = 0x7f060052;
    public static final int change_user_warning_content = 0x7f060122;
    public static final int charge = 0x7f06014a;
    /**
     * charge_success 0xa3, charge_failed 0xa4, charge_cancel 0xa5, request_orderid_failed 0xa6,
     * money_not_enough 0xa7 and gold_not_enough 0xa8 are consecutive. charge alone is 0x14a.
     */
    public static final int charge_cancel = 0x7f0600a5;
    public static final int charge_failed = 0x7f0600a4;
    public static final int charge_success = 0x7f0600a3;
    public static final int check = 0x7f06014b;
    public static final int choosce_count = 0x7f060033;
    public static final int choose = 0x7f060016;
    public static final int click_here_to_enter_battle = 0x7f06010d;
    public static final int colon = 0x7f060051;
    public static final int combine = 0x7f060021;
    public static final int combine_figure_failed = 0x7f0600b1;
    public static final int combine_finish_guide_prompt = 0x7f0600f9;
    public static final int combine_star_warning = 0x7f060126;
    public static final int confirm = 0x7f060010;
    /**
     * connect_error_dialog_title 0x117 and _content 0x118 are followed by warning 0x119, hint
     * 0x11a and ability_warning_content 0x11b.
     */
    public static final int connect_error_dialog_content = 0x7f060118;
    public static final int connect_error_dialog_title = 0x7f060117;
    public static final int contain_nums = 0x7f060031;
    public static final int delete_friend = 0x7f060138;
    public static final int eliminate_prompt = 0x7f0600e8;
    public static final int enemy_choose_prompt = 0x7f060106;
    public static final int energy_recover = 0x7f060049;
    public static final int exit_game = 0x7f06011e;
    /**
     * other_login_title/content take 0x11c/0x11d, and exit_game/exit_game_prompt take 0x11e/0x11f.
     */
    public static final int exit_game_prompt = 0x7f06011f;
    public static final int extend = 0x7f060020;
    public static final int extend_barrack_success = 0x7f060063;
    public static final int extend_barrack_title = 0x7f060061;
    public static final int extend_beyond_figure_count = 0x7f06012f;
    public static final int extend_failed = 0x7f060064;
    public static final int figure_info = 0x7f060017;
    public static final int figure_introduce = 0x7f060037;
    public static final int finish = 0x7f06008d;
    public static final int five_gems_eliminate_prompt = 0x7f060105;
    public static final int friend = 0x7f060067;
    public static final int friend_request = 0x7f06006a;
    /**
     * gamePiratespartners sorts before game_upgrade and gameaward because in ASCII 'P' (0x50)
     * comes before '_' (0x5f), which comes before 'a' (0x61).
     */
    public static final int gamePiratespartners = 0x7f060154;
    public static final int game_upgrade = 0x7f06009e;
    public static final int gameaward = 0x7f060158;
    public static final int gamebaserule = 0x7f06014e;
    public static final int gamebattle = 0x7f060150;
    public static final int gamechallenge = 0x7f060151;
    public static final int gamefriend = 0x7f060157;
    public static final int gamegemrule = 0x7f06014f;
    public static final int gameguide = 0x7f060159;
    public static final int gamehelp = 0x7f06015a;
    public static final int gamerecruit = 0x7f060155;
    public static final int gameshop = 0x7f060156;
    public static final int gameskill = 0x7f060152;
    public static final int gamewarship = 0x7f060153;
    public static final int gem_group_eliminate_prompt = 0x7f060107;
    public static final int gemrule = 0x7f06003b;
    /**
     * get_task_prize_begin 0xb7, then get_goldcoin, get_goldbar, get_figure, get_friendpoint,
     * get_exp and get_energy run in that order to 0xbd. After them come get_figure_limit 0xbe and
     * get_energy_prompt 0xbf.
     */
    public static final int get_arcane_figure = 0x7f06012d;
    public static final int get_energy = 0x7f0600bd;
    public static final int get_energy_prompt = 0x7f0600bf;
    public static final int get_exp = 0x7f0600bc;
    public static final int get_figure = 0x7f0600ba;
    public static final int get_figure_limit = 0x7f0600be;
    public static final int get_fresh_gift_failed = 0x7f060132;
    public static final int get_fresh_gift_success = 0x7f060131;
    public static final int get_fresh_gift_tommorw = 0x7f060130;
    public static final int get_friendpoint = 0x7f0600bb;
    public static final int get_goldbar = 0x7f0600b9;
    public static final int get_goldcoin = 0x7f0600b8;
    public static final int get_task_prize_begin = 0x7f0600b7;
    public static final int get_wanted_figure_prompt = 0x7f0600ec;
    public static final int gift_package_level_limit = 0x7f0600d5;
    public static final int gift_package_register_time_limit = 0x7f0600d4;
    public static final int gold_bar_guide_prompt = 0x7f0600e9;
    public static final int gold_not_enough = 0x7f0600a8;
    public static final int goto_reincarnation_guide_prompt = 0x7f0600f5;
    public static final int goto_team_choose_guide_prompt = 0x7f0600ee;
    public static final int goto_wanted_menu_guide_prompt = 0x7f0600ea;
    /**
     * The guide_ names share the span 0xe4 to 0x103 with other names. For example,
     * eliminate_prompt is 0xe8 and gold_bar_guide_prompt 0xe9, between guide_chose_battle_helper
     * 0xe7 and goto_wanted_menu_guide_prompt 0xea.
     */
    public static final int guide_auto_battle = 0x7f060103;
    public static final int guide_chose_battle_helper = 0x7f0600e7;
    public static final int guide_chose_special_wanted = 0x7f0600eb;
    public static final int guide_combine_choose_player = 0x7f0600f6;
    public static final int guide_combine_for_add = 0x7f0600f7;
    public static final int guide_combine_for_combine = 0x7f0600f8;
    public static final int guide_figure_origin = 0x7f0600fc;
    public static final int guide_figure_origin_battle = 0x7f0600fd;
    public static final int guide_get_reincarnation_cost = 0x7f0600fe;
    public static final int guide_get_task_prize = 0x7f0600f2;
    public static final int guide_goto_combine_panel = 0x7f0600f3;
    public static final int guide_goto_homepage_panel = 0x7f0600f0;
    public static final int guide_goto_junior_level = 0x7f0600e6;
    public static final int guide_goto_pirategoup_panel_for_combine = 0x7f0600f4;
    public static final int guide_goto_pirategroup_panel_for_reincarnation = 0x7f0600fa;
    public static final int guide_goto_pirategroup_panel_for_second_reincarnation = 0x7f0600ff;
    public static final int guide_goto_senior_level = 0x7f0600e5;
    public static final int guide_goto_tasklist_panel = 0x7f0600f1;
    public static final int guide_goto_team_panel = 0x7f0600ed;
    public static final int guide_main_page_welcome = 0x7f0600e4;
    public static final int guide_reincarnation_confirm = 0x7f060100;
    public static final int guide_reincarnation_cost = 0x7f0600fb;
    public static final int guide_reincarnation_finish = 0x7f060101;
    public static final int guide_start_new_adventure = 0x7f060102;
    /**
     * water_gem_eliminate_prompt 0x104 through click_here_to_enter_battle 0x10d form one run.
     * heart_gem_eliminate_prompt is 0x10a, between round_two_prompt 0x109 and skill_prompt 0x10b.
     */
    public static final int heart_gem_eliminate_prompt = 0x7f06010a;
    public static final int hello = 0x7f060000;
    public static final int help = 0x7f060042;
    public static final int helper_friend_point = 0x7f060139;
    public static final int helper_gold_coin = 0x7f06013a;
    /**
     * R$array.hint is 0x7f050000, a separate array resource, so the same name gives a string ID
     * here and an array ID there.
     */
    public static final int hint = 0x7f06011a;
    /**
     * origin 0x13b is followed by homepagewarship 0x13c, homepageadventure 0x13d, homepagetask
     * 0x13e, homepagefighting 0x13f and homepageseaThieves 0x140.
     */
    public static final int homepageadventure = 0x7f06013d;
    public static final int homepagefighting = 0x7f06013f;
    public static final int homepageseaThieves = 0x7f060140;
    public static final int homepagetask = 0x7f06013e;
    public static final int homepagewarship = 0x7f06013c;
    public static final int input_cd_key = 0x7f0600c7;
    public static final int internet_error = 0x7f0600b3;
    public static final int last_login_day = 0x7f0600d8;
    public static final int last_login_hour = 0x7f0600d9;
    public static final int last_login_minute = 0x7f0600da;
    public static final int left_days = 0x7f0600df;
    public static final int left_hours = 0x7f0600e0;
    public static final int left_minutes = 0x7f0600e1;
    public static final int level = 0x7f060050;
    public static final int level_detail = 0x7f06005a;
    public static final int lock = 0x7f060014;
    /**
     * login_user_server_failed_by_internet_error 0x96, by_time_out 0x97 and by_other 0x98 come
     * before login_failed_by_time_out 0x99, by_internet_error 0x9a and by_other 0x9b. The two
     * groups list their suffixes in different index orders.
     */
    public static final int login_failed_by_internet_error = 0x7f06009a;
    public static final int login_failed_by_other = 0x7f06009b;
    public static final int login_failed_by_time_out = 0x7f060099;
    public static final int login_user_server_failed_by_internet_error = 0x7f060096;
    public static final int login_user_server_failed_by_other = 0x7f060098;
    public static final int login_user_server_failed_by_time_out = 0x7f060097;
    public static final int max = 0x7f06004e;
    public static final int money_not_enough = 0x7f0600a7;
    public static final int music = 0x7f060026;
    public static final int my_friend = 0x7f060068;
    public static final int mystical_shop = 0x7f060048;
    public static final int need_gold = 0x7f06002f;
    public static final int net_setting = 0x7f0600a1;
    public static final int new_wanted_beyond_figure_count = 0x7f06012e;
    /**
     * wanted_common_confirm_content 0x127 through extend_beyond_figure_count 0x12f form one run,
     * with new_wanted_cost_gold_bar_confirm_content at 0x12a.
     */
    public static final int new_wanted_cost_gold_bar_confirm_content = 0x7f06012a;
    public static final int new_world_wanted = 0x7f06005b;
    public static final int next_lv_exp = 0x7f0600a9;
    /**
     * nickmecism 0x87, nick_name_already_used 0x88 and nick_name_empty 0x89 are consecutive.
     */
    public static final int nick_name_already_used = 0x7f060088;
    public static final int nick_name_empty = 0x7f060089;
    public static final int nickmecism = 0x7f060087;
    public static final int none = 0x7f06000d;
    public static final int not_enough_energy = 0x7f0600aa;
    public static final int not_need_combine_for_level = 0x7f060034;
    public static final int not_need_recover = 0x7f060060;
    public static final int offline_game = 0x7f0600a0;
    public static final int offline_game_title = 0x7f06009f;
    public static final int offline_setting_title = 0x7f0600a2;
    public static final int offline_toast = 0x7f0600c4;
    public static final int offline_warning = 0x7f060123;
    public static final int ok = 0x7f06001e;
    public static final int origin = 0x7f06013b;
    public static final int other = 0x7f060038;
    public static final int other_login_content = 0x7f06011d;
    public static final int other_login_title = 0x7f06011c;
    public static final int other_team = 0x7f060149;
    public static final int partner = 0x7f060044;
    /**
     * user_name_label 0x8a, password_label 0x8b, password_label_2 0x8c, finish 0x8d, register 0x8e
     * and user_empty 0x8f lead into password_1_empty 0x90, password_2_empty 0x91,
     * password_not_same 0x92, user_already_exist 0x93 and user_password_error 0x94.
     */
    public static final int password_1_empty = 0x7f060090;
    public static final int password_2_empty = 0x7f060091;
    public static final int password_label = 0x7f06008b;
    public static final int password_label_2 = 0x7f06008c;
    public static final int password_not_same = 0x7f060092;
    public static final int player_choose_title = 0x7f06010c;
    public static final int power_ranking = 0x7f060147;
    public static final int price = 0x7f060024;
    public static final int privilege_explain = 0x7f06014c;
    /**
     * prize_recover_energy 0x10e, prize_ability_up 0x10f, prize_gold_bar 0x110 and
     * prize_physical_up 0x111 are consecutive, in an order unlike their sorted names.
     */
    public static final int prize_ability_up = 0x7f06010f;
    public static final int prize_gold_bar = 0x7f060110;
    public static final int prize_physical_up = 0x7f060111;
    public static final int prize_recover_energy = 0x7f06010e;
    public static final int quit_confirm = 0x7f060028;
    public static final int quit_game = 0x7f060029;
    public static final int recover = 0x7f060004;
    public static final int recover_energy_failed = 0x7f0600ac;
    public static final int recover_energy_success = 0x7f0600ab;
    public static final int recover_energy_title = 0x7f06005e;
    public static final int recover_full = 0x7f06005d;
    public static final int refresh = 0x7f060148;
    public static final int refuse = 0x7f06006d;
    public static final int refuse_friend_dialog_content = 0x7f060079;
    public static final int refuse_friend_dialog_title = 0x7f060078;
    public static final int refuse_friend_failed = 0x7f060073;
    public static final int refuse_friend_success = 0x7f060072;
    /**
     * This register (0x7f06008e) differs from R$id.register (0x7f090009) and R$layout.register
     * (0x7f030002).
     */
    public static final int register = 0x7f06008e;
    public static final int register_failed = 0x7f06009d;
    public static final int register_success = 0x7f06009c;
    public static final int reincarnate_figure_failed = 0x7f0600b2;
    public static final int reincarnation = 0x7f06002e;
    /**
     * reincarnation_failed_for_gold 0x2a, _for_level 0x2b and _for_toools 0x2c are followed by
     * reincarnation_success 0x2d and reincarnation 0x2e.
     */
    public static final int reincarnation_failed_for_gold = 0x7f06002a;
    public static final int reincarnation_failed_for_level = 0x7f06002b;
    public static final int reincarnation_failed_for_toools = 0x7f06002c;
    public static final int reincarnation_success = 0x7f06002d;
    public static final int remove = 0x7f06006b;
    public static final int remove_friend_dialog_content = 0x7f060075;
    public static final int remove_friend_dialog_title = 0x7f060074;
    public static final int remove_friend_failed = 0x7f06006f;
    public static final int remove_friend_success = 0x7f06006e;
    public static final int request_cd_key_failed = 0x7f0600ce;
    public static final int request_orderid_failed = 0x7f0600a6;
    public static final int request_server_list_failed = 0x7f060095;
    public static final int reset_team = 0x7f060059;
    public static final int revive_content = 0x7f060113;
    public static final int revive_title = 0x7f060112;
    public static final int round_one_prompt = 0x7f060108;
    public static final int round_two_prompt = 0x7f060109;
    public static final int sale = 0x7f060022;
    public static final int sale_figure_failed = 0x7f0600ad;
    public static final int sale_figure_success = 0x7f0600ae;
    public static final int sale_star_warning = 0x7f060125;
    public static final int search = 0x7f06007b;
    public static final int search_failed = 0x7f06007d;
    public static final int search_friend = 0x7f060069;
    public static final int search_label = 0x7f06007a;
    public static final int search_name_empty = 0x7f06007c;
    public static final int send_message_error = 0x7f0600b4;
    public static final int send_time_out = 0x7f0600b5;
    public static final int session_id_error = 0x7f060120;
    public static final int setting = 0x7f060025;
    public static final int shop = 0x7f060047;
    public static final int shoprule = 0x7f06003f;
    public static final int skill = 0x7f060005;
    public static final int skill_cd = 0x7f060007;
    /**
     * skill_cd_left 0x06 comes before skill_cd 0x07 in index order, the reverse of their sorted
     * position.
     */
    public static final int skill_cd_left = 0x7f060006;
    public static final int skill_prompt = 0x7f06010b;
    public static final int skillrule = 0x7f060041;
    /**
     * change_sort 0x52 starts a run through sort_adtype 0x53, sort_time 0x54, sort_atk 0x55,
     * sort_hp 0x56, sort_recover 0x57 and sort_lock 0x58.
     */
    public static final int sort_adtype = 0x7f060053;
    public static final int sort_atk = 0x7f060055;
    public static final int sort_hp = 0x7f060056;
    public static final int sort_lock = 0x7f060058;
    public static final int sort_recover = 0x7f060057;
    public static final int sort_time = 0x7f060054;
    public static final int sound = 0x7f060027;
    public static final int start_combine = 0x7f06001c;
    public static final int statistical_price = 0x7f060032;
    public static final int strategy = 0x7f060039;
    public static final int suanle = 0x7f060012;
    public static final int system_notice = 0x7f060121;
    public static final int task = 0x7f060142;
    public static final int team = 0x7f060035;
    public static final int team_choose_finish_guide_prompt = 0x7f0600ef;
    public static final int tommrow_login_award_remind = 0x7f0600c0;
    /**
     * The umeng_common_ names take 0x15b to 0x162.
     */
    public static final int umeng_common_action_cancel = 0x7f06015f;
    public static final int umeng_common_action_continue = 0x7f06015e;
    public static final int umeng_common_action_info_exist = 0x7f06015b;
    public static final int umeng_common_action_pause = 0x7f06015d;
    public static final int umeng_common_download_failed = 0x7f060162;
    public static final int umeng_common_download_notification_prefix = 0x7f060160;
    public static final int umeng_common_info_interrupt = 0x7f06015c;
    public static final int umeng_common_network_break_alert = 0x7f060161;
    /**
     * The fourteen umeng_fb_ names take 0x163 to 0x170. Several share names with R$id entries,
     * such as umeng_fb_back (view 0x7f090019) and umeng_fb_send (view 0x7f090022), yet hold
     * different values.
     */
    public static final int umeng_fb_back = 0x7f060165;
    public static final int umeng_fb_contact_info = 0x7f060168;
    public static final int umeng_fb_contact_info_hint = 0x7f060163;
    public static final int umeng_fb_contact_title = 0x7f060167;
    public static final int umeng_fb_contact_update_at = 0x7f060164;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f060170;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f06016f;
    public static final int umeng_fb_notification_ticker_text = 0x7f06016e;
    public static final int umeng_fb_powered_by = 0x7f06016d;
    public static final int umeng_fb_reply_content_default = 0x7f06016b;
    public static final int umeng_fb_reply_content_hint = 0x7f060169;
    public static final int umeng_fb_reply_date_default = 0x7f06016c;
    public static final int umeng_fb_send = 0x7f06016a;
    public static final int umeng_fb_title = 0x7f060166;
    public static final int unlock = 0x7f060015;
    public static final int use_money_extend_barrack = 0x7f060062;
    public static final int use_money_recover_energy = 0x7f06005f;
    public static final int user_already_exist = 0x7f060093;
    public static final int user_empty = 0x7f06008f;
    public static final int user_name_label = 0x7f06008a;
    public static final int user_not_exist = 0x7f060085;
    public static final int user_password_error = 0x7f060094;
    public static final int userfeedback = 0x7f060043;
    /**
     * In index order vip_0_content is 0x134, vip_more_than_0_content 0x135, vip_9_content 0x136
     * and vip_finish_game_level 0x137. The name sort puts '9' and 'f' before 'm'.
     */
    public static final int vip_0_content = 0x7f060134;
    public static final int vip_9_content = 0x7f060136;
    public static final int vip_finish_game_level = 0x7f060137;
    public static final int vip_more_than_0_content = 0x7f060135;
    public static final int vip_privilege_explain = 0x7f06014d;
    /**
     * wanted 0x4b, wanted_common_figure 0x4c and wanted_reward_figure 0x4d are consecutive.
     */
    public static final int wanted = 0x7f06004b;
    public static final int wanted_action_already_end = 0x7f06012b;
    public static final int wanted_action_desc_title = 0x7f06005c;
    public static final int wanted_action_guide = 0x7f06012c;
    public static final int wanted_common_confirm_content = 0x7f060127;
    public static final int wanted_common_figure = 0x7f06004c;
    public static final int wanted_reward_figure = 0x7f06004d;
    public static final int wanted_special_confirm_content = 0x7f060128;
    public static final int warning = 0x7f060119;
    /**
     * warshipremindtitle 0xc5 comes before warshipremindcontent 0xc6, even though content sorts
     * first.
     */
    public static final int warshipremindcontent = 0x7f0600c6;
    public static final int warshipremindtitle = 0x7f0600c5;
    public static final int warshiprule = 0x7f06003d;
    public static final int water_gem_eliminate_prompt = 0x7f060104;
    public static final int weather_to_cast_skill = 0x7f06000f;
    /**
     * will_get_exp (0x30) is last only by name. The highest index, 0x170, belongs to
     * umeng_fb_notification_content_formatter_multiple_msg.
     */
    public static final int will_get_exp = 0x7f060030;
}
