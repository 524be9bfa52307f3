// Stand-in for the 2D engine's Font (obfuscated name opengl.b.a_2): measures letters with android.graphics.Paint
// for a Typeface and size; a() line gap, b() line height, a(char) letter metrics, c() its texture.
package org.anddev.andengine.opengl.b;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

public class a_2 {
    private final org.anddev.andengine.opengl.c.a.a.a_2 texture;
    private final Paint paint = new Paint();
    private final int lineHeight;
    private final int lineGap;
    private final HashMap<Character, d> letters = new HashMap<Character, d>();

    public a_2(org.anddev.andengine.opengl.c.a.a.a_2 texture, Typeface typeface, float size, boolean antiAlias, int color) {
        this.texture = texture;
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        Paint.FontMetrics fm = paint.getFontMetrics();
        this.lineHeight = (int) Math.ceil(Math.abs(fm.ascent) + Math.abs(fm.descent));
        this.lineGap = (int) Math.ceil(Math.abs(fm.leading));
    }

    public int a() {
        return lineGap;
    }

    /**
     * Each new letter is only measured with Paint and cached; unlike the engine's Font, this stub
     * draws no glyph onto the texture.
     */
    public synchronized d a(char c) {
        d letter = letters.get(c);
        if (letter == null) {
            String s = String.valueOf(c);
            int advance = (int) Math.ceil(paint.measureText(s));
            android.graphics.Rect bounds = new android.graphics.Rect();
            paint.getTextBounds(s, 0, 1, bounds);
            letter = new d(advance, Math.max(advance, bounds.right));
            letters.put(c, letter);
        }
        return letter;
    }

    public int b() {
        return lineHeight;
    }

    public org.anddev.andengine.opengl.c.a.a.a_2 c() {
        return texture;
    }
}
