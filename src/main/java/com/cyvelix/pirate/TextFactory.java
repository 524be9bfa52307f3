package com.cyvelix.pirate;

import org.anddev.andengine.ext.ag;

/**
 * Text labels in one of the game's eight fonts. FontType n is the n-th font loadFonts registers
 * (font1 the menu text, font3 the button text, ...).
 */
public class TextFactory {

    private static final String[] FONT_IDS = { "FONT_ID_MENU_TEXT", "FONT_ID_COMMON_TEXT",
            "FONT_ID_BUTTON_TEXT", "FONT_ID_COMMON_TEXT_2", "FONT_ID_FIGURE_NAME",
            "FONT_ID_BROWN_TEXT", "FONT_ID_COMBINE_TEXT", "FONT_ID_COMMON_SKILL_NAME" };

    public static ag createText(String text, FontType fontType) {
        return createText(text, fontType, 0f);
    }

    /**
     * spacing is the room between lines (negative draws them closer).
     */
    public static ag createText(String text, FontType fontType, float spacing) {
        return new ag(text, GrandLineApplication.getFont(FONT_IDS[fontType.getIndex()]), spacing);
    }
}
