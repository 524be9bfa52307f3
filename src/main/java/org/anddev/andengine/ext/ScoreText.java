/*
 * Text entity showing a long value, either set at once by setValue or stepped toward a target by a
 * ValueModifier in animateTo. displayValue holds the number last shown and is the start of each
 * new animation.
 */
package org.anddev.andengine.ext;

public class ScoreText extends org.anddev.andengine.d.g.a_2
{
    private long targetValue;
    private long displayValue;
    
    public ScoreText(final org.anddev.andengine.opengl.b.a_2 font, final org.anddev.andengine.h.k alignment, final int maximumCharacterCount) {
        super(0.0f, 0.0f, font, "", alignment, maximumCharacterCount);
    }
    
    void updateText(final long value) {
        this.a(String.valueOf(this.displayValue = value));
    }
    
    /**
     * targetValue is left as it was; only animateTo updates it.
     */
    public void setValue(final long value) {
        this.a(new ValueChangeMatcher(this));
        this.updateText(value);
    }
    
    public void animateTo(final long targetValue, final float duration) {
        this.targetValue = targetValue;
        this.a(new ValueResetMatcher(this));
        this.a(new ValueModifier(duration, this.displayValue, this.targetValue));
    }
}
