/*
 * A WantedAnimationPanel whose texture release on close follows a WantedCondition. When it reveals
 * its contents, it pushes a SecondDialogScene unless the guide step already equals the finish
 * stage's index.
 */
package com.cyvelix.pirate.panel.wanted;

import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.g.recruit.SecondDialogScene;

public class WantedConditionPanel extends WantedAnimationPanel
{
    private final WantedCondition condition;
    
    public WantedConditionPanel(GameMenuScene host, CardItem card, WantedCondition condition)
    {
        super(host, card);
        
        this.condition = condition;
    }
    
    @Override
    protected void showContents()
    {
        super.showContents();
        
        if (GuideStepManager.getInstance().getCurrentStep() != StoryStage.finish.getIndex())
        {
            this.menuScene.onScenePush(new SecondDialogScene(menuScene));
        }
    }
    
    @Override
    protected boolean shouldUnloadResources()
    {
        // Called from WantedPanel.onNextTurn; false keeps every texture loaded.
        return this.condition.isConditionMet();
    }
}
