/*
 * Float animation from a start value to an end value over a duration. Each stepped value is
 * rounded and written into a CounterText through updateText. Both update hooks ignore elapsed time
 * and apply only the current value. Each cast assumes the modified item is a CounterText.
 */
package org.anddev.andengine.ext;

final class CounterModifier extends org.anddev.andengine.h.a.f implements org.anddev.andengine.d.b.g
{
    public CounterModifier(final float duration, final float from, final float to) {
        super(duration, from, to);
    }
    
    private void applyToCounter(final CounterText entity, final float value) {
        // Math.round on a float rounds half up, so 2.5f shows 3, 2.4f shows 2 and -2.5f shows -2.
        final long roundedValue = Math.round(value);
        entity.updateText((int)roundedValue);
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
        this.applyToCounter((CounterText)pItem, pValue);
    }
    
    protected void a(final org.anddev.andengine.d.c_2 pItem, final float pSecondsElapsed, final float pValue) {
        this.applyToCounter((CounterText)pItem, pValue);
    }
}
