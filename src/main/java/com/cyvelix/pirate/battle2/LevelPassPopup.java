/*
 * A PrizePopup whose message is popup_level_reward_gold formatted with the gold amount. Its image
 * name is a constant, which matters because PrizePopup's constructor reads it before this
 * subclass's constructor body runs.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;

/**
 * 通过一个关卡的loot信息
 */
public class LevelPassPopup extends PrizePopup {

    public LevelPassPopup(long gold) {
        super(GrandLineApplication.getInstance().getString(
            R.string.popup_level_reward_gold, gold));
    }

    @Override
    protected String getImageName() {
        return "battle_prize_levelpass.png";
    }
}
