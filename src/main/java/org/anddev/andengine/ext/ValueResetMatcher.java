/*
 * Predicate that accepts exactly the ValueModifier instances. ScoreText.animateTo passes it to a()
 * before adding a new ValueModifier.
 */
package org.anddev.andengine.ext;

class ValueResetMatcher implements org.anddev.andengine.d.b.i
{
    final ScoreText scoreText;
    
    ValueResetMatcher(final ScoreText scoreText) {
        super();
        this.scoreText = scoreText;
    }
    
    @Override
    public boolean a(final Object baseModifier) {
        // The cast assumes every item is an h; any other type throws ClassCastException.
        return this.matchesValueReset((org.anddev.andengine.h.a.h)baseModifier);
    }
    
    public boolean matchesValueReset(final org.anddev.andengine.h.a.h modifier) {
        return modifier instanceof ValueModifier;
    }
}
