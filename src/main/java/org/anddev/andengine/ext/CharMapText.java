/*
 * Builds a text entity from font tiles. setText finds each character's position in charDictionary,
 * passes that index to font.a, and places a tile at a running x and the current line top. The
 * dictionary index, not the character code, picks the tile, so every non-newline character must be
 * in the dictionary. Layout records the widest line and the total height, which h_() and i_()
 * return after scaling by U() and V().
 */
package org.anddev.andengine.ext;

import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.d.f.a.b;
import org.anddev.andengine.opengl.c.e.d;

public class CharMapText extends b implements org.anddev.andengine.g.a_2
{
    /**
     * Widest line from the last setText, unscaled; it stays 0 until setText runs.
     */
    private float maxLineWidth;
    private final float charSpacingX;
    private final float lineHeight;
    private char[] charDictionary;
    private d font;
    /**
     * Starts as font.o() and is replaced by the laid-out height on each setText.
     */
    private float textHeight;
    private final float lineSpacing;
    
    public CharMapText(final float charSpacingX, final float lineHeight, final d font, final char[] charDictionary) {
        // Passes a charCount of 8 on to the fuller constructor.
        this(charSpacingX, lineHeight, font, charDictionary, 8);
    }
    
    public CharMapText(final float charSpacingX, final float lineHeight, final d font, final char[] charDictionary, final int charCount) {
        this(charSpacingX, lineHeight, font, charDictionary, charCount, 0.0f);
    }
    
    public CharMapText(final float charSpacingX, final float lineHeight, final d font, final char[] charDictionary, final int charCount, final float lineSpacing) {
        super(font.h(), charCount);
        // Rejected early because every non-newline character is looked up in this array.
        if (charDictionary == null) {
            throw new RuntimeException("char dictionary can NOT be NULL!");
        }
        this.charSpacingX = charSpacingX;
        this.lineHeight = lineHeight;
        this.charDictionary = charDictionary;
        this.font = font;
        this.textHeight = font.o();
        this.lineSpacing = lineSpacing;
    }
    
    public CharMapText(final d font, final char[] charDictionary) {
        // Spacing comes from font.b() and line height from font.o().
        this(font.b(), font.o(), font, charDictionary);
    }
    
    public CharMapText(final d font, final char[] charDictionary, final int charCount, final float lineSpacing) {
        this(font.b(), font.o(), font, charDictionary, charCount, lineSpacing);
    }
    
    /**
     * Linear search that returns the first match; an absent character throws instead of returning
     * -1.
     */
    private int indexOfChar(final char ch) {
        for (int i = 0; i < this.charDictionary.length; ++i) {
            if (this.charDictionary[i] == ch) {
                return i;
            }
        }
        throw new RuntimeException("Can NOT found charactor " + ch + " in dictionary " + Arrays.toString(this.charDictionary));
    }
    
    // Lays out one tile per character; '\n' starts a new line
    public void setText(final String text) {
        // lineTop is the current line's top and maxLineWidth is really the running x on that line;
        // each finished line's width goes into lineWidthIndexes.
        int lineTop = 0;
        int maxLineWidth = 0;
        final ArrayList lineWidthIndexes = new ArrayList();
        for (int i = 0; i < text.length(); ++i) {
            final char ch = text.charAt(i);
            if (ch == '\n') {
                lineWidthIndexes.add(maxLineWidth);
                // With lineHeight 20 and lineSpacing 4, the line tops are 0, 24, 48.
                lineTop = (int)(lineTop + (this.lineHeight + this.lineSpacing));
                maxLineWidth = 0;
            }
            else {
                final int index = this.indexOfChar(ch);
                this.font.a(index);
                this.a(this.font, maxLineWidth, lineTop, this.charSpacingX, this.lineHeight);
                // The (int) cast truncates fractions; with font.b() 10 and lineSpacing 2, the
                // tiles land at x 0, 12, 24.
                maxLineWidth = (int)(maxLineWidth + (this.font.b() + this.lineSpacing));
            }
        }
        // Only the last line has its trailing spacing removed. Empty text adds -lineSpacing here,
        // which the max against 0 below clamps to width 0.
        lineWidthIndexes.add((int)(maxLineWidth - this.lineSpacing));
        this.maxLineWidth = 0;
        for (int j = 0; j < lineWidthIndexes.size(); ++j) {
            this.maxLineWidth = Math.max(this.maxLineWidth, (int)lineWidthIndexes.get(j));
        }
        // Height is the last line's top plus one lineHeight, so a single line is exactly
        // lineHeight.
        this.textHeight = lineTop + this.lineHeight;
        this.c();
    }
    
    /**
     * Both touch overrides return false for every input.
     */
    @Override
    public boolean a(final float touchX, final float touchY) {
        return false;
    }
    
    @Override
    public boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
    
    @Override
    public float h_() {
        return this.maxLineWidth * this.U();
    }
    
    @Override
    public float i_() {
        return this.textHeight * this.V();
    }
}
