// Stand-in for the 2D engine's Text (obfuscated name d.g.b): a string drawn with a Font, one line per '\n',
// aligned left/centre/right; its size follows the font's measures. Field a is the number of characters
// drawn. The text dump shows it as "text "<string>"".
package org.anddev.andengine.d.g;

import javax.microedition.khronos.opengles.GL10;

public class b extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.g.a_2 {
    /** Number of characters drawn (line breaks left out). */
    public int a;
    private final org.anddev.andengine.opengl.b.a_2 font;
    private final org.anddev.andengine.h.k align;
    private String text;
    private float width;
    private float height;

    public b(float x, float y, org.anddev.andengine.opengl.b.a_2 font, String text) {
        this(x, y, font, text, org.anddev.andengine.h.k.LEFT);
    }

    public b(float x, float y, org.anddev.andengine.opengl.b.a_2 font, String text, org.anddev.andengine.h.k align) {
        super(x, y);
        this.font = font;
        this.align = align;
        setText(text);
    }

    void setText(String text) {
        this.text = text == null ? "" : text;
        String[] lines = this.text.split("\n", -1);
        float w = 0;
        int count = 0;
        for (String line : lines) {
            int lw = 0;
            for (int i = 0; i < line.length(); i++) {
                lw += font.a(line.charAt(i)).a;
            }
            w = Math.max(w, lw);
            count += line.length();
        }
        this.a = count;
        this.width = w;
        this.height = lines.length * font.b() + (lines.length - 1) * font.a();
    }

    String getText() {
        return text;
    }

    @Override
    public float h_() {
        return width;
    }

    @Override
    public float i_() {
        return height;
    }

    @Override
    public boolean a(float sceneX, float sceneY) {
        return org.anddev.andengine.b.b.a(this, sceneX, sceneY);
    }

    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY) {
        return false;
    }

    /** Draws the glyph vertices (nothing to do without OpenGL). */
    protected void f(GL10 gl, org.anddev.andengine.c.a.b camera) {
    }

    @Override
    protected void a(GL10 gl, org.anddev.andengine.c.a.b camera) {
        org.anddev.andengine.c.a_2.dumpLine("text \"" + text.replace("\n", "\\n") + "\"");
        f(gl, camera);
    }
}
