#!/usr/bin/env python3
"""Writes the placeholder textures, texture/before_load.sheet, sounds, music, fonts and map.tmx
under src/main/assets. Each texture is one solid shape (32x32 per tile; tiled strips get cols x
rows tiles, each tile its own shade), its hue taken from the name's CRC: backgrounds full dark
rectangles (dialog backgrounds light, for black text), buttons saturated ellipses (white text
stays readable), everything else a mid-tone rectangle. JPEGs and the Ogg Vorbis silence need
ImageMagick's convert and oggenc. Run: python3 src/main/assets-src/placeholders.py
"""
import colorsys, os, re, shutil, struct, subprocess, tempfile, zlib

A = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'assets')
EL = ['fire', 'wood', 'water', 'light', 'dark']
F = {  # asset folder -> texture names (folders as GrandLineApplication scans them)
 'texture': 'bead_1.png bead_2.png bead_3.png bead_4.png bead_5.png cover.jpg cover_lighting_effect.png'
  ' cover_title.png font3_0.png font6_1.png font6_2.png inthedownload.png talk_frame.png uc_logo.jpg',
 'texture/menu': 'action_bg action_free_gain action_gold_gain action_number activate_declare_btn activate_snail'
  ' activity_bg adventure_clear adventure_new aftersevendays arcane_figure arrows assistant_helper_flag'
  ' auto_battle_prop_icon avatar avatar_lv_bg awardframe battle_to_shopdialog_bg battle_to_shopdialog_close'
  ' bottom_bg bottom_menu_0 bottom_menu_1 bottom_menu_2 bottom_menu_3 bottom_menu_4 bottom_menu_5 buy_money_item'
  ' cancel_btn choice_flag choose_btn_bg click_to_continue.jpg contain_bg continue_login cost_tools_bg cuntermark'
  ' day_big days drop_level_name dropout empty_barrack_avatar empty_team_avatar energy_label enterbtn'
  ' everyday_title everydayaward_bg exp_bar exp_bar_bg exp_label extend_avatar figure figure_frame_0'
  ' figure_frame_2 finish_task_btn first_charge fresh_gift_icon_new friend_helper_flag friendpoint_bg'
  ' get_award_btn1 get_award_btn2 homepage_award_new homepage_fightingcapacity_new homepage_lightingeffect'
  ' homepage_new.jpg homepage_new_front homepage_ship_new homepage_signin_new homepagedetails'
  ' homepageseaThieves_new invite_btn lock lock_avatar loginaward_bg map_bg.jpg map_derction menu_sky_bg.jpg'
  ' month_card_icon_new number_1 number_3 number_4 number_6 panel_menu_bg panel_title_bg player_exp_dialog'
  ' player_level_font plus_award point ranking_label shop_dark_bg shop_fire_bg shop_gold_icon shop_light_bg'
  ' shop_water_bg shop_wood_bg skill_font special_level_btn story_level_btn storyskip sunday_bg'
  ' sunday_bottom_bg sunday_frame task_icon_bag task_icon_energy task_icon_exp task_icon_figure'
  ' task_icon_friendpoint task_icon_gift task_icon_goldbar task_icon_goldcoin task_icon_wanted task_item_bg'
  ' team_ability_bg team_avatar_bg title_bg yuncai yuncai2 island_1 island_2 island_9 island_1001 ' + ' '.join('ad_' + e for e in EL),
 'texture/menu/mop': 'enemypart mopanimation_1 mopanimation_2 mopanimation_3 mopanimation_4 mopanimation_5'
  ' mopanimation_6 mopanimation_7 mopanimation_8 mopbtn mopgoldbtn ourpart',
 'texture/menu/choose_player': 'player1 player2 player3 player_choose1 player_choose2 player_choose3'
  ' player_line1 player_line2 player_text1 player_text2 player_text3',
 'texture/menu/vip': 'current_vip_prompt new_wanted_number number_vip ranking_num vip_charge_condition'
  ' vip_default_propmt vip_detail_dialog vip_icon_new vip_item_bg vip_level_condition',
 'texture/battle': 'aim auto_battle_day auto_battle_font base_figure_font battle_prize_levelpass'
  ' battle_prize_upgrade battle_style_automatic battle_style_manual black_mask boss_debut combine_effect_0'
  ' combine_effect_1 combine_success combine_super_success combine_ten_strike combo_a combo_b dark_atk_a'
  ' dark_atk_b eliminate_effect energy_bar energy_bar_bg fight_count figure_frame_1 fire_atk_a fire_atk_b'
  ' game_over gold_pop helm hp_bar hp_bg hp_bg_npc hp_increase icon_box icon_buff icon_figure_bonus'
  ' level_passed light_atk_a light_atk_b menu menu_bg.jpg money_bonus number_5 number_auto_battle'
  ' number_fight_count round sandglass shine skull type_hint water_atk_a water_atk_b wood_atk_a wood_atk_b'
  ' 0 1 2 3 4 5 ' + ' '.join('%s_%s' % (p, e) for p in ('hp_bar', 'number', 'icon') for e in EL),
 'texture/battle_bg': 'battle_background.jpg battle_bg_1.jpg battle_bg_32.jpg',
 'texture/wanted': 'combine_exp_bar combine_exp_bar_bg figure_info_bg icon_gold icon_money new_wanted_arrow'
  ' new_wanted_btn new_wanted_buy new_wanted_hint rocker scroll_bg spin_bg star static_bg wanted_animation'
  ' wanted_bg.jpg wanted_bottom wanted_type_a wanted_type_b wanted_type_c wanted_type_s',
 'texture/guide': 'curve_arrow guide_arrow guide_enemy guide_gem guide_gold_coin guide_helper guide_hp'
  ' guide_menu guide_team',
 'texture/setting': 'music_off music_on sound_off sound_on',
 'texture/body': ' '.join('%s%d' % (p, i) for p in ('', 'a') for i in
                          (10010, 10020, 10030, 10140, 10800, 10011, 10021, 10041, 10081, 10071, 20001,
                           20002, 20003, 10430)),
 'texture/special_ad_bg': ' '.join('special_ad_%s_%d' % (e, i) for e in EL for i in range(10)),
 'texture/font_string/island_name': ' '.join('island_font_%d' % i for i in range(137)),
 'texture/font_string/island_activity': ' '.join('activity_%d' % i for i in range(34)),
}
TILES = dict(action_number=(10, 1), awardframe=(2, 1), combine_effect_0=(5, 2), combine_effect_1=(6, 1),
  combo_a=(15, 1), combo_b=(15, 1), eliminate_effect=(1, 6), gold_pop=(6, 1), guide_gem=(3, 2),
  hp_increase=(1, 12), icon_buff=(6, 1), loading_boat=(3, 1), money_bonus=(5, 2), new_wanted_arrow=(2, 1),
  new_wanted_btn=(1, 2), new_wanted_number=(10, 1), number_1=(11, 1), number_3=(11, 1), number_4=(11, 1),
  number_5=(11, 1), number_6=(11, 1), number_auto_battle=(10, 1), number_fight_count=(11, 1),
  number_vip=(10, 1), radio_wave=(6, 1), ranking_num=(10, 1), rocker=(5, 1), sandglass=(9, 2), shine=(4, 1),
  spin_bg=(2, 1), sunday_frame=(2, 1), wanted_type_a=(2, 1), wanted_type_b=(2, 1), wanted_type_c=(2, 1),
  wanted_type_s=(2, 1), **{'number_' + e: (13, 1) for e in EL})
# regions of texture/before_load.sheet (needed before the folder scan; image in texture/login)
SHEET = ('loading_bg loading_boat loading_water loading_font loading_phoneinsect radio_wave snail_man'
         ' snail_women heart_1 heart_2 heart_3 heart_4 bg_dialog_1 bg_dialog_2 button_bg_0 button_bg_1'
         ' button_bg_2 button_bg_3 button_bg_4 button_bg_5 button_bg_6').split()
BUTTON = re.compile(r'btn|button|choose\d|cancel|get_award|storyskip|_on$|_off$|bottom_menu_|continue_login'
                    r'|battle_style|plus_award|close')
BACK = re.compile(r'(^|_)bg|background|cover$|homepage_new$|frame|panel|dialog|mask|scroll|^menu$|yuncai'
                  r'|^player[123]$|before_load')
T = 32

def pixels(name, cols=1, rows=1):
    """RGBA rows of the placeholder for name (without extension)."""
    hue = (zlib.crc32(name.encode()) % 360) / 360.0
    button = bool(re.search(r'btn|button|close', name) or BUTTON.search(name) and not BACK.search(name))
    if button:
        s, l = 0.85, 0.40
    elif BACK.search(name):
        s, l = (0.25, 0.85) if ('dialog' in name or 'talk' in name) else (0.35, 0.25)
    else:
        s, l = 0.7, 0.55
    out = []
    for y in range(rows * T):
        row = bytearray()
        for x in range(cols * T):
            tile = (y // T) * cols + x // T
            r, g, b = (int(c * 255) for c in colorsys.hls_to_rgb(hue, min(0.9, l + 0.12 * (tile % 4)), s))
            dx, dy = (x % T - T / 2 + 0.5) / (T / 2), (y % T - T / 2 + 0.5) / (T / 2)
            row += bytes((r, g, b, 0 if button and dx * dx + dy * dy > 1 else 255))
        out.append(bytes(row))
    return out

def write_png(path, rows):
    w, h = len(rows[0]) // 4, len(rows)
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    raw = b''.join(b'\0' + r for r in rows)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

def write_image(path, rows):
    if path.endswith('.png'):
        return write_png(path, rows)
    with tempfile.NamedTemporaryFile(suffix='.png') as t:
        write_png(t.name, rows)
        subprocess.run(['convert', t.name, '-alpha', 'off', '-strip', '-quality', '60', path], check=True)

def sheet():
    pos, x, y, rh = {}, 0, 0, 0
    for n in SHEET:
        w, h = T * TILES.get(n, (1, 1))[0], T * TILES.get(n, (1, 1))[1]
        if x + w > 256:
            x, y, rh = 0, y + rh, 0
        pos[n], x, rh = (x, y, w, h), x + w, max(rh, h)
    H = 1 << (y + rh - 1).bit_length()
    img = [bytearray(256 * 4) for _ in range(H)]
    xml = ['<?xml version="1.0" encoding="UTF-8"?>',
           '<texture version="1" file="login/before_load.png" width="256" height="%d" minfilter="linear"'
           ' magfilter="linear" wrapt="clamp_to_edge" wraps="clamp_to_edge" premultiplyalpha="false"'
           ' type="bitmap" pixelformat="RGBA_8888">' % H]
    for i, n in enumerate(SHEET):
        x, y, w, h = pos[n]
        for j, r in enumerate(pixels(n, *TILES.get(n, (1, 1)))):
            img[y + j][x * 4:(x + w) * 4] = r
        xml.append('  <textureregion id="%d" src="%s.png" x="%d" y="%d" width="%d" height="%d" rotated="false"'
                   ' trimmed="false" srcx="0" srcy="0" srcwidth="%d" srcheight="%d"/>' % (i, n, x, y, w, h, w, h))
    write_png(os.path.join(A, 'texture/login/before_load.png'), [bytes(r) for r in img])
    with open(os.path.join(A, 'texture/before_load.sheet'), 'w') as f:
        f.write('\n'.join(xml + ['</texture>', '']))

def main():
    seen = set()
    for folder, names in F.items():
        os.makedirs(os.path.join(A, folder), exist_ok=True)
        for n in names.split():
            n = n if n.endswith(('.png', '.jpg')) else n + '.png'
            assert n not in seen, n
            seen.add(n)
            base = n[:-4]
            write_image(os.path.join(A, folder, n), pixels(base, *TILES.get(base, (1, 1))))
    os.makedirs(os.path.join(A, 'texture/login'), exist_ok=True)
    assert not seen & {n + '.png' for n in SHEET}
    sheet()
    # 0.1 s of silence, 8 kHz mono Ogg Vorbis
    os.makedirs(os.path.join(A, 'sound'), exist_ok=True)
    os.makedirs(os.path.join(A, 'music'), exist_ok=True)
    with tempfile.NamedTemporaryFile(suffix='.wav') as w:
        w.write(b'RIFF' + struct.pack('<I', 36 + 1600) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 16000, 2, 16)
                + b'data' + struct.pack('<I', 1600) + bytes(1600))
        w.flush()
        ogg = os.path.join(A, 'sound', 'tap.ogg')
        subprocess.run(['oggenc', '-Q', '-q', '-1', '-o', ogg, w.name], check=True)
    sounds = ('spin stone_mv upgrade skill_avail atk_inc hp_up hp_down timeout level_complete level_failed '
              + ' '.join('atk_' + e for e in EL) + ' ' + ' '.join('combo%d' % i for i in range(1, 11))).split()
    for s in sounds:
        shutil.copyfile(ogg, os.path.join(A, 'sound', s + '.ogg'))
    for m in ('music_menu', 'music_battle', 'music_boss'):
        shutil.copyfile(ogg, os.path.join(A, 'music', m + '.ogg'))
    os.makedirs(os.path.join(A, 'font'), exist_ok=True)
    d = '/usr/share/fonts/truetype/dejavu/'
    shutil.copyfile(d + 'DejaVuSans.ttf', os.path.join(A, 'font/jiantizi.ttf'))
    shutil.copyfile(d + 'DejaVuSansMono-Bold.ttf', os.path.join(A, 'font/sthupo.ttf'))

if __name__ == '__main__':
    main()
