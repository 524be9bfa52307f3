/*
 * Lays out a skill-reward dialog body: a fixed-size background, the skill name, a detail text
 * built by buildDetail, and confirm and cancel buttons whose listeners run the Runnables the
 * caller passes in.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.b.util.TextWrapper;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;
import org.anddev.andengine.h.k;

/**
 * 技能信息与确认Dialog里的内容
 */
public class BattleResultContent extends org.anddev.andengine.d.a_2 {
    private final d background;
    private final b titleText;
    private final b detailText;
    /**
     * Package-visible so BattleResultDialog can register both buttons with setTapListener.
     */
    final AndButton confirmButton;
    final AndButton cancelButton;

    public BattleResultContent(Skill reward, Runnable onConfirm, Runnable onCancel) {
        background = new d(0, 0, 539, 534, GrandLineApplication.getTextureRegion("bg_dialog_2.png"));
        d(background);

        titleText = new b(0, 0,
            GrandLineApplication.getFont("FONT_ID_COMMON_TEXT_2"), reward.getName());
        titleText.e((background.h_() - titleText.h_()) / 2, 30);
        d(titleText);

        detailText = new b(0, 0,
            GrandLineApplication.getFont("FONT_ID_COMMON_TEXT_2"), buildDetail(reward), k.CENTER);
        // The detail text starts 10 past titleText's R() plus i_(), so titleText must be
        // positioned before this line.
        detailText.e((background.h_() - detailText.h_()) / 2, titleText.R() + titleText.i_() + 10);
        d(detailText);

        confirmButton = ButtonFactory.createSmallButton(
            GrandLineApplication.getInstance().getString(R.string.general_confirm));
        confirmButton.e(60, 420);
        d(confirmButton);
        // onConfirm and onCancel only run on a press, so a null Runnable would throw at that point
        // and not here.
        confirmButton.setButtonListener(new ConfirmButtonListener(onConfirm));

        cancelButton = ButtonFactory.createSmallButton(GrandLineApplication.getInstance().getString(R.string.general_cancel));
        cancelButton.e(310, 420);
        d(cancelButton);
        cancelButton.setButtonListener(new CancelButtonListener(onCancel));
    }

    /**
     * Builds three lines joined by "\n" with no trailing newline. The first is the description
     * wrapped by TextWrapper at 12, the second is the level formatted into battle_loot_skill_desc,
     * and the third is the battle_loot_confirm prompt.
     */
    private String buildDetail(Skill skill) {
        StringBuffer sb = new StringBuffer();
        sb.append(TextWrapper.wrap(skill.getDescription(), 12)).append("\n");
        sb.append(GrandLineApplication.getInstance().getFormattedString(R.string.battle_loot_skill_desc,
            new Object[] { skill.getLevel() })).append("\n");
        sb.append(GrandLineApplication.getInstance().getResourceString(R.string.battle_loot_confirm));
        return sb.toString();
    }

    public float getWidth() {
        return background.h_();
    }

    public float getHeight() {
        return background.i_();
    }
}
