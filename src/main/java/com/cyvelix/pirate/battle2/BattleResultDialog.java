/*
 * Shows a BattleResultContent through DialogController. Confirm goes through ConfirmCallback,
 * which closes the dialog and then runs the caller's callback, while cancel goes through
 * CloseCallback, which only closes it. h_() and i_() report the content's getWidth() and
 * getHeight(), which come from its background.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.model.Skill;

/**
 * 技能信息与确认的Dialog
 */
public class BattleResultDialog extends DialogController {
    private final BattleResultContent content;

    public BattleResultDialog(Skill skill, Runnable callback) {
        super(GrandLineApplication.getInstance().getSceneStack(),
            GrandLineApplication.getInstance().getEngine());
        content = new BattleResultContent(skill, new ConfirmCallback(this, callback), new CloseCallback(this));
        d(content);
        setTapListener((org.anddev.andengine.d.d.e) content.confirmButton);
        setTapListener((org.anddev.andengine.d.d.e) content.cancelButton);
    }

    @Override
    public float h_() {
        return content.getWidth();
    }

    @Override
    public float i_() {
        return content.getHeight();
    }
}
