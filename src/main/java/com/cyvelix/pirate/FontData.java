/*
 * Pairs a character array with texture regions that are looked up by name at construction, so the
 * application and its texture loader must already exist.
 */
package com.cyvelix.pirate;

import org.anddev.andengine.opengl.c.e.b;

class FontData {

    private final char[] characters;
    private final b[] textures;
    final FontManager manager;

    FontData(FontManager font, char[] characters2, String[] paramArrayOfString) {
        this.manager = font;
        characters = characters2;
        // The number of textures follows the name array, not the character array; callers keep
        // both the same length so that each position matches a character.
        textures = new b[paramArrayOfString.length];
        for (int i = 0; i < textures.length; i++) {
            textures[i] = GrandLineApplication.getTextureRegion(paramArrayOfString[i] + ".png");
        }
    }

    final char[] getCharacters() {
        return characters;
    }

    final b[] getTextures() {
        return textures;
    }

}
