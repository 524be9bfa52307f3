/*
 * Float animation from a start value to an end value over a duration. Each stepped value is
 * rounded and written into a ScoreText through updateText. Both update hooks ignore elapsed time
 * and apply only the current value. Each cast assumes the item is a ScoreText.
 */
package org.anddev.andengine.ext;

final class ValueModifier extends org.anddev.andengine.h.a.f implements org.anddev.andengine.d.b.g
{
    public ValueModifier(final float duration, final float from, final float to) {
        super(duration, from, to);
    }
    
    private void applyToText(final ScoreText entity, final float value) {
        // Math.round on a float rounds half up, so 9.5f shows 10 and -9.5f shows -9.
        final long roundedValue = Math.round(value);
        entity.updateText(roundedValue);
    }
    
    @Override
    protected void a(final Object pItem, final float pValue) {
        this.a((org.anddev.andengine.d.c_2)pItem, pValue);
    }
    
    @Override
    protected void a(final Object pItem, final float pSecondsElapsed, final float pValue) {
        this.a((org.anddev.andengine.d.c_2)pItem, pSecondsElapsed, pValue);
    }
    
    protected void a(final org.anddev.andengine.d.c_2 pItem, final float pValue) {
        this.applyToText((ScoreText)pItem, pValue);
    }
    
    protected void a(final org.anddev.andengine.d.c_2 pItem, final float pSecondsElapsed, final float pValue) {
        this.applyToText((ScoreText)pItem, pValue);
    }
}
