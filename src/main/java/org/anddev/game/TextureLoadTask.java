/*
 * Unit of texture loading that can report which texture names it provides.
 */
package org.anddev.game;

interface TextureLoadTask {

	void load();

	String[] getTextureNames();

}
