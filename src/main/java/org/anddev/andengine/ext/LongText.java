/*
 * CharMapText that shows a long value in decimal. setLongValue lays out the digits before storing
 * the value, so a digit or '-' missing from the dictionary throws and leaves longValue unchanged.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.opengl.c.e.d;

public class LongText extends CharMapText
{
    private long longValue;
    
    public LongText(final float charSpacingX, final float lineHeight, final d font, final char[] charDictionary) {
        super(charSpacingX, lineHeight, font, charDictionary);
    }
    
    public LongText(final d font, final char[] charDictionary) {
        super(font, charDictionary);
    }
    
    public void setLongValue(final long longValue) {
        this.setText(String.valueOf(longValue));
        this.longValue = longValue;
    }
}
