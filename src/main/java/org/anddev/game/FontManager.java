/*
 * Keeps fonts under caller-chosen IDs. Each create method builds a font on a new texture of its
 * own and passes it to addFont. addFont gives that texture to the texture manager's a() and the
 * font to the library's a(), then stores it. unloadFont undoes those three steps with the matching
 * b() calls and removes the entry. getFont throws for unknown IDs, so unloadFont also fails fast
 * on a bad ID.
 */
package org.anddev.game;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.opengl.c.e_2;

public class FontManager {

	private static final String TAG = FontManager.class.getSimpleName();

	private final Context context;

	private final e_2 textureManager;

	private final org.anddev.andengine.opengl.b.c fontLibrary;

	/**
	 * Raw map from font ID to font object.
	 */
	private Map fonts = new HashMap();

	public FontManager(Context mContext, e_2 pTextureManager, org.anddev.andengine.opengl.b.c mFontLibrary) {
		context = mContext;
		textureManager = pTextureManager;
		fontLibrary = mFontLibrary;
	}

	private void addFont(String fontId, org.anddev.andengine.opengl.b.a_2 font) {
		// A duplicate ID is only logged; loading continues and put replaces the earlier map entry.
		checkNotLoaded(fontId);
		textureManager.a(font.c());
		fontLibrary.a(font);
		fonts.put(fontId, font);
	}

	private void checkNotLoaded(String pFontId) {
		Object font = fonts.get(pFontId);
		if (font != null) {
			// Logging is the only effect of this check.
			DebugLog.debug(TAG, "Font id " + pFontId + " is already exist!Can NOT load twice!");
		}
	}

	public String createFontFromTypeface(String pFontId, Typeface pTypeface, float pSize, boolean pAntiAlias,
			int pColor) {
		// Typeface fonts always get a fixed 512×512 texture.
		addFont(pFontId,
				new org.anddev.andengine.opengl.b.a_2(new org.anddev.andengine.opengl.c.a.a.a_2(512, 512),
						pTypeface, pSize, pAntiAlias, pColor));
		// Returns the same ID it was given, so callers can store the result as the key.
		return pFontId;
	}

	public String createFontFromAsset(String pFontId, String pFontFileName, float pFontSize,
			boolean pAntialias, int pColor) {
		// Uses the sized variant with a 512×512 texture.
		return createSizedFontFromAsset(pFontId, pFontFileName, pFontSize, pAntialias, pColor,
				512, 512);
	}

	public String createSizedFontFromAsset(String pFontId, String pFontFileName, float pFontSize,
			boolean pAntialias, int pColor, int pTextureWidth, int pTextureHeight) {
		// The caller picks the texture size; the asset is read through the stored context.
		addFont(
				pFontId,
				org.anddev.andengine.opengl.b.b.a(
						new org.anddev.andengine.opengl.c.a.a.a_2(pTextureWidth, pTextureHeight),
						context, pFontFileName, pFontSize, pAntialias, pColor));
		return pFontId;
	}

	public org.anddev.andengine.opengl.b.a_2 getFont(String pFontId) {
		org.anddev.andengine.opengl.b.a_2 font = (org.anddev.andengine.opengl.b.a_2) fonts.get(pFontId);
		// A missing ID is an error, not a null result.
		if (font == null) {
			throw new RuntimeException("Can not find font by ID " + pFontId);
		} else {
			return font;
		}
	}

	public void unloadFont(String pFontId) {
		org.anddev.andengine.opengl.b.a_2 font = getFont(pFontId);
		if (font != null) {
			// Texture first, then library, then the map: the reverse of the registration steps in
			// addFont.
			textureManager.b(font.c());
			fontLibrary.b(font);
			fonts.remove(pFontId);
			DebugLog.debug(TAG, "unloadFont... success! fontId=" + pFontId);
		}
	}
}
