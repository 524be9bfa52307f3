/*
 * Texture region provider that resolves a file name through the static application instance's
 * texture loader rather than through the application passed to the constructor.
 */
package com.cyvelix.pirate;
import org.anddev.andengine.ext.texture.TextureRegionProvider;

class FontProvider implements TextureRegionProvider
{

    final GrandLineApplication application;

    FontProvider(final GrandLineApplication application)
    {
        this.application = application;
    }

    @Override
    public org.anddev.andengine.opengl.c.e.b getRegionByName(final String fileName)
    {
        return GrandLineApplication.instance.getTextureLoader().getTextureRegion(fileName);
    }

}
