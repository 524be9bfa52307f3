// Stand-in for the 2D engine's ChangeableText (obfuscated name d.g.a_2): a Text whose string a(String)
// changes, up to a maximum number of characters.
package org.anddev.andengine.d.g;

public class a_2 extends b {
    private final int maxCharacters;

    public a_2(float x, float y, org.anddev.andengine.opengl.b.a_2 font, String text, int maxCharacters) {
        this(x, y, font, text, org.anddev.andengine.h.k.LEFT, maxCharacters);
    }

    public a_2(float x, float y, org.anddev.andengine.opengl.b.a_2 font, String text, org.anddev.andengine.h.k align,
            int maxCharacters) {
        super(x, y, font, text, align);
        this.maxCharacters = maxCharacters;
    }

    /** Sets the text; characters past the maximum are not shown. */
    public void a(String text) {
        if (text != null && text.length() > maxCharacters) {
            text = text.substring(0, maxCharacters);
        }
        setText(text);
    }
}
