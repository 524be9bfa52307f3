// Stand-in for the 2D engine's TMX loader (obfuscated name d.a.a.a.c): a(context, assetPath) reads a TMX
// map from the assets with XmlPullParser: map size and tile size, tile sets (firstgid, name, image source),
// tile layers (CSV or plain <tile gid> data), object groups with objects (name, x, y, gid) and their properties.
package org.anddev.andengine.d.a.a.a;

import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Unlike the engine's TMX loader, which also decodes base64 layer data (plain or gzip/zlib
 * compressed) and builds tile-set textures through the texture manager, this stub reads only CSV
 * or <tile> element data, keeps each tile set's image source as a string, and never uses the
 * stored texture manager or texture options.
 */
public class c {
    private final android.content.Context context;
    private final org.anddev.andengine.opengl.c.e_2 textureManager;
    private final org.anddev.andengine.opengl.c.f_2 textureOptions;

    public c(android.content.Context context, org.anddev.andengine.opengl.c.e_2 textureManager,
            org.anddev.andengine.opengl.c.f_2 textureOptions) {
        this.context = context;
        this.textureManager = textureManager;
        this.textureOptions = textureOptions;
    }

    private static int intAttr(XmlPullParser p, String name, int otherwise) {
        String v = p.getAttributeValue(null, name);
        return v == null ? otherwise : (int) Float.parseFloat(v);
    }

    public o a(android.content.Context context, String assetPath) throws org.anddev.andengine.d.a.a.a.a.a.b {
        try (InputStream in = context.getAssets().open(assetPath)) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            o map = null;
            f group = null;
            e object = null;
            n tileSet = null;
            String layerName = null;
            int[] gids = null;
            int gidIndex = 0;
            boolean inData = false;
            for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    String tag = p.getName();
                    if (tag.equals("map")) {
                        map = new o(intAttr(p, "width", 0), intAttr(p, "height", 0), intAttr(p, "tilewidth", 0),
                                intAttr(p, "tileheight", 0));
                    } else if (tag.equals("tileset")) {
                        tileSet = new n(intAttr(p, "firstgid", 1), p.getAttributeValue(null, "name"));
                        map.tileSets.add(tileSet);
                    } else if (tag.equals("image") && tileSet != null) {
                        tileSet.imageSource = p.getAttributeValue(null, "source");
                    } else if (tag.equals("layer")) {
                        layerName = p.getAttributeValue(null, "name");
                        gids = new int[Math.max(0, intAttr(p, "width", 0) * intAttr(p, "height", 0))];
                        gidIndex = 0;
                    } else if (tag.equals("data")) {
                        inData = true;
                    } else if (tag.equals("tile") && inData && gids != null) {
                        if (gidIndex < gids.length) {
                            gids[gidIndex++] = intAttr(p, "gid", 0);
                        }
                    } else if (tag.equals("objectgroup")) {
                        group = new f(p.getAttributeValue(null, "name"));
                        map.objectGroups.add(group);
                    } else if (tag.equals("object") && group != null) {
                        object = new e(p.getAttributeValue(null, "name"), intAttr(p, "x", 0), intAttr(p, "y", 0),
                                intAttr(p, "gid", 0));
                        group.objects.add(object);
                    } else if (tag.equals("property") && object != null) {
                        object.properties.add(new k(p.getAttributeValue(null, "name"), p.getAttributeValue(null, "value")));
                    }
                } else if (ev == XmlPullParser.TEXT && inData && gids != null) {
                    // Base64 layer data, which the engine's loader decodes, is split here as if it
                    // were numbers, so any letters in it make Integer.parseInt throw and the load
                    // fails.
                    for (String v : p.getText().split("[,\\s]+")) {
                        if (!v.isEmpty() && gidIndex < gids.length) {
                            gids[gidIndex++] = Integer.parseInt(v);
                        }
                    }
                } else if (ev == XmlPullParser.END_TAG) {
                    String tag = p.getName();
                    if (tag.equals("data")) {
                        inData = false;
                    } else if (tag.equals("layer")) {
                        map.layerNames.add(layerName);
                        map.layerGids.add(gids);
                        gids = null;
                    } else if (tag.equals("object")) {
                        object = null;
                    } else if (tag.equals("objectgroup")) {
                        group = null;
                    } else if (tag.equals("tileset")) {
                        tileSet = null;
                    }
                }
            }
            if (map == null) {
                throw new org.anddev.andengine.d.a.a.a.a.a.b("no <map> in " + assetPath, null);
            }
            return map;
        } catch (org.anddev.andengine.d.a.a.a.a.a.b e) {
            throw e;
        } catch (Exception e) {
            throw new org.anddev.andengine.d.a.a.a.a.a.b("can not load TMX map " + assetPath, e);
        }
    }
}
