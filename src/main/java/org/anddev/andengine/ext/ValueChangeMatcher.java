/*
 * Predicate that accepts exactly the ValueModifier instances. ScoreText.setValue passes it to a()
 * before setting a value at once.
 */
package org.anddev.andengine.ext;

class ValueChangeMatcher implements org.anddev.andengine.d.b.i
{
    final ScoreText scoreText;
    
    ValueChangeMatcher(final ScoreText scoreText) {
        super();
        this.scoreText = scoreText;
    }
    
    @Override
    public boolean a(final Object baseModifier) {
        // The cast assumes every item is an h; any other type throws ClassCastException.
        return this.matchesValueChange((org.anddev.andengine.h.a.h)baseModifier);
    }
    
    public boolean matchesValueChange(final org.anddev.andengine.h.a.h modifier) {
        return modifier instanceof ValueModifier;
    }
}
