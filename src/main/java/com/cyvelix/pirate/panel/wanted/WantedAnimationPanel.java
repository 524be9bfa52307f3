/*
 * Adds an animation stage in front of a WantedPanel: the card's contents start hidden behind an
 * overlay, and each onStart attaches a modifier to the wanted_animation.png sprite.
 * WantedAnimationListener sets ready when that modifier finishes. Only after that do taps count:
 * the first reveals the contents and the second closes the panel through onNextTurn.
 */
package com.cyvelix.pirate.panel.wanted;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.b.s;
import org.anddev.andengine.d.f.d;
import org.anddev.game.TextureLoader;

public abstract class WantedAnimationPanel extends WantedPanel
{
    final d animSprite;
    protected int hitCount;
    /**
     * Written by WantedAnimationListener; stays false until the modifier has finished.
     */
    protected boolean ready;
    
    public WantedAnimationPanel(GameMenuScene host, CardItem card)
    {
        super(host, card);
        
        this.animSprite = new d(0, 0, GrandLineApplication.getTextureRegion("wanted_animation.png"));
        animSprite.e((h_() - animSprite.h_()) / 2, 300);
        animSprite.g(5);
        d(animSprite);
        
        showOverlay();
        hideContents();
        
        ready = false;
    }
    
    private void startAnimation()
    {
        // A new modifier with its own listener is attached on every onStart call.
        animSprite.a(new s(1.5f, 5, 0, new WantedAnimationListener(this), org.anddev.andengine.h.a.a.i.a()));
    }
    
    @Override
    protected void unloadTexture(TextureLoader tl)
    {
        tl.unloadTextureRegion("wanted_animation.png");
    }
    
    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 touchEvent, float localX, float localY)
    {
        // taps count only after the animation finished; the second one closes the panel
        if (touchEvent.g() && ready)
        {
            GrandLineApplication.playSoundEffect("tap.ogg");
            
            hitCount++;
            // Only an exact 2 closes: tap 1 reveals, tap 2 calls onNextTurn, and a third tap would
            // reveal again.
            if (hitCount == 2)
            {
                onNextTurn();
            }
            else
            {
                hideOverlay();
                showContents();
            }
            
            return true;
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
        startAnimation();
    }
}
