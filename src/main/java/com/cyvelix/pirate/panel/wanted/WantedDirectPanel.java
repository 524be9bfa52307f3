/*
 * A WantedAnimationPanel that pushes a ReincarnationGuide on reveal when autoMove is set. On close
 * it shows the mail panel and always asks for its textures to be released.
 */
package com.cyvelix.pirate.panel.wanted;

import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.guide.reincarnation.ReincarnationGuide;

public class WantedDirectPanel extends WantedAnimationPanel
{
    private final boolean autoMove;
    
    public WantedDirectPanel(GameMenuScene host, CardItem card, boolean autoMove)
    {
        super(host, card);
        this.autoMove = autoMove;
    }
    
    @Override
    protected void showContents()
    {
        super.showContents();
        
        if (autoMove)
        {
            this.menuScene.onScenePush(new ReincarnationGuide(menuScene));
        }
    }
    
    @Override
    protected boolean shouldUnloadResources()
    {
        // This side effect runs inside WantedPanel.onNextTurn, before the close listener is
        // called.
        this.menuScene.showMailPanel();
        return true;
    }
}
