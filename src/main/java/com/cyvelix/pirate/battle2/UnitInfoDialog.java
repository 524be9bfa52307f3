/*
 * Fighter info panel: a fixed-size background with one text object. show fills the text from a
 * PlayerFighter, places it at half the differences between the panel's and the text's h_() and
 * i_(), and calls b(true), while hide calls b(false). getWidth and getHeight come from the
 * background.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.PlayerFighter;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.b.util.TextWrapper;

import org.anddev.andengine.d.f.d;

/**
 * 英雄信息的弹窗展示
 */
public class UnitInfoDialog extends org.anddev.andengine.d.a_2 {
    private final d background;
    private final org.anddev.andengine.d.g.a_2 text;

    public UnitInfoDialog() {
        background = new d(0, 0, 332, 208, GrandLineApplication.getTextureRegion("bg_dialog_1.png"));
        d(background);

        text = new org.anddev.andengine.d.g.a_2(0, 0,
            GrandLineApplication.getFont("FONT_ID_COMMON_TEXT"), "", 100);
        text.g(0.7f);
        d(text);
    }

    /**
     * The lines are the player name, the ad label with the fighter's ad symbol, the atk label with
     * getAttack2(), and then the skill label followed by the skill section.
     */
    private String buildText(PlayerFighter fighter) {
        StringBuffer sb = new StringBuffer();
        sb.append(fighter.getPlayer().getName()).append("\n");
        sb.append(GrandLineApplication.getInstance().getResourceString(R.string.unit_dialog_ad))
            .append(" ").append(fighter.getAdType().getSymbol()).append("\n");
        sb.append(GrandLineApplication.getInstance().getResourceString(R.string.unit_dialog_atk))
            .append(" ").append(fighter.getAttack2()).append("\n");

        Skill skill = fighter.getActiveSkill();
        // The skill label is fetched with an empty argument array, so it takes no values.
        sb.append(GrandLineApplication.getInstance().getFormattedString(R.string.unit_dialog_skill,
            new Object[0])).append(" ");
        // Without a skill, only the no-skill string follows the label. With one, the name wrapped
        // at 10 comes first, followed by the cooldown when the skill's state is not ready, or by
        // the state's description when it is.
        if (skill != null) {
            sb.append(TextWrapper.wrap(skill.getName(), 10)).append("\n");
            if (!skill.getState().isReady()) {
                sb.append(GrandLineApplication.getInstance().getFormattedString(R.string.unit_dialog_skill_state,
                    new Object[] { fighter.getSkillCooldown() }));
            } else {
                sb.append(skill.getState().getDescription());
            }
        } else {
            sb.append(GrandLineApplication.getInstance().getResourceString(R.string.unit_dialog_no_skill));
        }

        return sb.toString();
    }

    public void show(PlayerFighter fighter) {
        text.a(buildText(fighter));
        // The text is placed only after its string is set, because its h_() and i_() feed the
        // offsets.
        text.e((getWidth() - text.h_()) / 2, (getHeight() - text.i_()) / 2);

        b(true);
    }

    public void hide() {
        b(false);
    }

    public float getWidth() {
        return background.h_();
    }

    public float getHeight() {
        return background.i_();
    }
}
