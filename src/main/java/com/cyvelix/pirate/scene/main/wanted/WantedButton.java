package com.cyvelix.pirate.scene.main.wanted;

/**
 * Button under each wanted card; isTappable decides whether a tap reaches the select listener.
 */
public interface WantedButton extends org.anddev.andengine.g.a_2 {
    
    // provided by the button base class
    void a(org.anddev.andengine.ext.d.e listener);
    
    void select();
    
    void deselect();
    
    boolean isTappable();
}
