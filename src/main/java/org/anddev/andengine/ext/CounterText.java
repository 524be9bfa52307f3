/*
 * Integer display built on CharMapText that keeps a target count and the count currently shown.
 * setCount shows the value at once. animateCountTo steps the shown count toward the target through
 * a CounterModifier that calls updateText.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.opengl.c.e.d;

public class CounterText extends CharMapText
{
    private int count;
    /**
     * Last value drawn; mid-animation it lags count and becomes the start of the next animation.
     */
    private int displayedCount;
    
    public CounterText(final d font, final char[] charDictionary) {
        super(font, charDictionary);
    }
    
    void updateText(final int value) {
        // Digits, and '-' for negative values, must be in the dictionary or setText throws.
        this.setText(String.valueOf(this.displayedCount = value));
    }
    
    public void setCount(final int count) {
        this.a(new CounterResetMatcher(this));
        this.count = count;
        this.updateText(this.count);
    }
    
    public void animateCountTo(final int count, final float duration) {
        this.count = count;
        this.a(new CounterChangeMatcher(this));
        this.a(new CounterModifier(duration, this.displayedCount, this.count));
    }
    
    public int getCount() {
        return this.count;
    }
}
