/*
 * Name-to-region lookup used by TextureLookup.getRegion, which throws on a null result.
 */
package org.anddev.andengine.ext.texture;

import org.anddev.andengine.opengl.c.e.b;

public interface TextureRegionProvider {
	public b getRegionByName(String name);
}
