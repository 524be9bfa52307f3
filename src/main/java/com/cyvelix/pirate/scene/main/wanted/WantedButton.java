/*
 * Contract for the button under each WantedCard: select and deselect mirror the card's state, and
 * isTappable decides whether WantedCardClickListener forwards a press.
 */
package com.cyvelix.pirate.scene.main.wanted;
import org.anddev.andengine.ext.ui.AndButtonListener;

public interface WantedButton extends org.anddev.andengine.g.a_2 {
    
    // provided by the button base class
    void setButtonListener(AndButtonListener listener);
    
    void select();
    
    void deselect();
    
    boolean isTappable();
}
