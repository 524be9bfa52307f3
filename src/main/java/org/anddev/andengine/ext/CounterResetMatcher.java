/*
 * Predicate that accepts exactly the CounterModifier instances. CounterText.setCount passes it to
 * a() before jumping straight to a new count.
 */
package org.anddev.andengine.ext;

class CounterResetMatcher implements org.anddev.andengine.d.b.i
{
    final CounterText counterText;
    
    CounterResetMatcher(final CounterText counterText) {
        super();
        this.counterText = counterText;
    }
    
    @Override
    public boolean a(final Object baseModifier) {
        // The cast assumes every item is an h; any other type throws ClassCastException.
        return this.matchesCounterModifier((org.anddev.andengine.h.a.h)baseModifier);
    }
    
    public boolean matchesCounterModifier(final org.anddev.andengine.h.a.h modifier) {
        return modifier instanceof CounterModifier;
    }
}
