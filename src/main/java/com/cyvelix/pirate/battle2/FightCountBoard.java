/*
 * Shows either the fight count image with a current/total text or the boss debut image alone,
 * depending on the numbers passed to setCount. The width and height getters pick their source by
 * what bossDebutImage.M() reports.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.CharMapText;
import com.cyvelix.pirate.GrandLineApplication;

public class FightCountBoard extends org.anddev.andengine.d.a_2 {

    private final org.anddev.andengine.d.f.d fightCountImage = new org.anddev.andengine.d.f.d(0, 0, 182, 140,
            GrandLineApplication.getTextureRegion("fight_count.png"));

    private final CharMapText countText;

    private final org.anddev.andengine.d.f.d bossDebutImage;

    public FightCountBoard() {
        d(fightCountImage);

        // Eleven tiles map to the ten digits and '/', the only characters setCount ever writes.
        countText = new CharMapText(GrandLineApplication.getTiledTextureRegion(
                "number_fight_count.png", 11, 1), new char[] {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                '/',
        });
        d(countText);
        // The x value is the image's h_(); the y value is the image's R() plus half the gap
        // between the two i_() values.
        countText.e(fightCountImage.h_(), fightCountImage.R()
                + (fightCountImage.i_() - countText.i_()) / 2.0f);

        bossDebutImage = new org.anddev.andengine.d.f.d(0, 0,
                GrandLineApplication.getTextureRegion("boss_debut.png"));
        d(bossDebutImage);
    }

    private void showBossDebut() {
        fightCountImage.b(false);
        countText.b(false);
        bossDebutImage.b(true);
    }

    private void showFightCount() {
        fightCountImage.b(true);
        countText.b(true);
        bossDebutImage.b(false);
    }

    public void setCount(final int currentFight, final int battleRoundCount) {
        // Only an exact match counts as the boss fight: setCount(5, 5) shows the boss image, while
        // setCount(3, 5) writes "3/5".
        if (currentFight == battleRoundCount) {
            showBossDebut();
        } else {
            countText.setText(currentFight + "/" + battleRoundCount);
            showFightCount();
        }
    }

    public float getBoardWidth() {
        // The conditional binds looser than +, so the non-boss width is fightCountImage.h_() plus
        // countText.h_().
        return bossDebutImage.M() ? bossDebutImage.h_() : fightCountImage.h_()
                + countText.h_();
    }

    public float getBoardHeight() {
        return bossDebutImage.M() ? bossDebutImage.i_() : fightCountImage.i_();
    }
}
