/*
 * Singleton that lazily builds two glyph tables, each pairing a character list by position with
 * images named by a prefix plus that position. Each getter builds its FontData once on first call
 * and caches it. Every call then wraps the cached textures and characters in a new Text. Building
 * resolves images through GrandLineApplication.getTextureRegion, so the first getter call must
 * come after the application's texture loader exists.
 */
package com.cyvelix.pirate;

import org.anddev.andengine.ext.Text;

public class FontManager {

    private static final FontManager instance = new FontManager();

    private FontData islandFontData;

    private FontData displayFontData;

    public static FontManager getInstance() {
        return instance;
    }

    private FontManager() {
        super();
    }

    /**
     * Position decides the image: the character at index i uses island_font_i, so inserting,
     * removing or reordering an entry shifts which image every later character gets. The list also
     * holds a '-' alongside the other glyphs.
     */
    private FontData createIslandFont() {
    char[] chars = { '序',
            '章',
            '海',
            '湾',
            '小',
            '镇',
            '我',
            '们',
            '的',
            '船',
            '真',
            '正',
            '贼',
            '军',
            '头',
            '领',
            '试',
            '炼',
            '村',
            '口',
            '盗',
            '谎',
            '言',
            '与',
            '阴',
            '谋',
            '神',
            '秘',
            '岛',
            '屿',
            '还',
            '上',
            '餐',
            '厅',
            '第',
            '一',
            '剑',
            '客',
            '堕',
            '落',
            '鱼',
            '人',
            '族',
            '鲨',
            '公',
            '馆',
            '伟',
            '大',
            '航',
            '道',
            '星',
            '期',
            '三',
            '巨',
            '花',
            '园',
            '雪',
            '中',
            '城',
            '堡',
            '征',
            '途',
            '巧',
            '遇',
            '艾',
            '斯',
            '沙',
            '漠',
            '砂',
            '之',
            '国',

            '意',
            '外',
            '乘',
            '黄',
            '金',
            '向',
            '天',
            '空',
            '骑',
            '士',
            '制',
            '裁',
            '抵',
            '抗',
            '部',
            '队',
            '森',
            '林',
            '绿',

            '色',
            '港',
            '蓝',
            '红',
            '光',
            '影',
            '彩',
            '虹',
            '远',
            '古',
            '陆',
            '垒',
            '冰',
            '封',
            '灼',
            '热',
            '云',
            '彼',
            '端',
            '水',
            '都',
            '寻',
            '找',
            '匠',
            '投',
            '身',
            '黑',
            '暗',
            '司',
            '法',
            '珍',
            '兽',
            '木',
            '火',
            '混',
            '答',

            '谢',
            '心',
            '场', '-', '启',
            '校',
            '马',
            '戏',
            '团',
            '奇',
            '怪'
    };
    // The names track character positions; for example chars[2] gets "island_font_2", which
    // FontData resolves as island_font_2.png.
    String[] textures = new String[chars.length];
    for (int i = 0; i < textures.length; i++) {
        textures[i] = "island_font_" + i;
    }
    return new FontData(this, chars, textures);
}

    private FontData createActivityFont() {
        // Digits come first, so digit d maps to "activity_d"; '/' becomes activity_10, ':' becomes
        // activity_26, and the list holds 34 entries in all.
        char[] chars = { '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            '/',
            '倍',
            '掉',
            '海',
            '耗',
            '减',
            '金',
            '经',
            '力',
            '落',
            '钱',
            '少',
            '体',
            '消',
            '验',
            '贼',
            ':',
            '分',
            '剩',
            '时',
            '天',
            '小',
            '余',
            '钟'
        };

        String[] textures = new String[chars.length];
        for (int i = 0; i < textures.length; i++) {
            textures[i] = "activity_" + i;
        }
        return new FontData(this, chars, textures);
    }

    /**
     * Builds the activity table only when the cache is null; later calls reuse it but still
     * construct a fresh Text each time.
     */
    public Text getDisplayFont() {
        if (displayFontData == null) {
            displayFontData = createActivityFont();
        }
        return new Text(displayFontData.getTextures(), displayFontData.getCharacters());
    }

    /**
     * Same lazy pattern as getDisplayFont, but with the island table cached in islandFontData.
     */
    public Text getIslandFont() {
        if (islandFontData == null) {
            islandFontData = createIslandFont();
        }
        return new Text(islandFontData.getTextures(), islandFontData.getCharacters());
    }

}
