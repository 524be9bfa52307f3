// Stand-in for the 2D engine's sprite-sheet loader (obfuscated name e.a.a.a.a.a.b): reads a TexturePacker
// XML sheet (<texture file width height pixelformat ...> with <textureregion src x y width height .../>)
// from base path + name in the assets, making an atlas of the sheet's size and one region per entry.
package org.anddev.andengine.e.a.a.a.a.a;

import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class b {
    private final android.content.Context context;
    private String basePath = "";

    public b(android.content.Context context) {
        this.context = context;
    }

    /** Asset folder the sheets are read from (ends with '/'). */
    public void a(String basePath) {
        this.basePath = basePath;
    }

    public a_2 a(android.content.Context context, String name) throws org.anddev.andengine.e.a.a.a.a.a.a.a_2 {
        String path = basePath + name;
        try (InputStream in = context.getAssets().open(path)) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            a_2 sheet = null;
            for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
                if (ev != XmlPullParser.START_TAG) {
                    continue;
                }
                if (p.getName().equals("texture")) {
                    org.anddev.andengine.opengl.c.b.b format = org.anddev.andengine.opengl.c.b.b.RGBA_8888;
                    String pf = p.getAttributeValue(null, "pixelformat");
                    if (pf != null) {
                        format = org.anddev.andengine.opengl.c.b.b.valueOf(pf);
                    }
                    sheet = new a_2(new org.anddev.andengine.opengl.c.a.a.a_2(Integer.parseInt(p.getAttributeValue(null, "width")),
                            Integer.parseInt(p.getAttributeValue(null, "height")), format, org.anddev.andengine.opengl.c.f_2.f));
                } else if (p.getName().equals("textureregion")) {
                    if (sheet == null) {
                        throw new IllegalStateException("<textureregion> outside <texture>");
                    }
                    sheet.add(new i(sheet.a(), Integer.parseInt(p.getAttributeValue(null, "x")),
                            Integer.parseInt(p.getAttributeValue(null, "y")),
                            Integer.parseInt(p.getAttributeValue(null, "width")),
                            Integer.parseInt(p.getAttributeValue(null, "height")), p.getAttributeValue(null, "src")));
                } else {
                    throw new IllegalStateException("unexpected tag <" + p.getName() + ">");
                }
            }
            if (sheet == null) {
                throw new IllegalStateException("no <texture>");
            }
            return sheet;
        } catch (Exception e) {
            throw new org.anddev.andengine.e.a.a.a.a.a.a.a_2("can not load sprite sheet " + path, e);
        }
    }
}
