/*
 * Builds a level-up PrizePopup message from GamePlayerManager. It holds an optional combat power
 * line, an optional energy line, the card room line every time, and an optional gold line.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.player.GamePlayerManager;

/**
 * 等级升级loot信息
 */
public class UpgradePopup extends PrizePopup {

    public UpgradePopup(long gold) {
        super(buildMessage(gold));
    }

    private static String buildMessage(long gold) {
        StringBuffer sb = new StringBuffer();

        // A previous-level power of 0 or less skips the power line, and that same case is the only
        // one in which the gold line can appear.
        int oldPower = GamePlayerManager.getInstance().getPowerOfPreviousLevel();
        if (oldPower > 0) {
            int newPower = GamePlayerManager.getInstance().getCombatPower();
            sb.append(GrandLineApplication.getInstance().getString(
                R.string.popup_level_power, oldPower, newPower));
            sb.append("\n");
        }

        int level = GamePlayerManager.getInstance().getLevel();

        int maxEnergy = GamePlayerManager.getInstance().getMaxEnergyAt(level);
        int previousMaxEnergy = GamePlayerManager.getInstance().getMaxEnergyAt(level - 1);
        // The gain compares this level's maximum with the one before: a maximum of 60 now and 55
        // before gives 5. A gain of 0 or less drops the line.
        int energyGain = maxEnergy - previousMaxEnergy;
        if (energyGain > 0) {
            sb.append(GrandLineApplication.getInstance().getString(
                R.string.popup_level_energy, energyGain, maxEnergy));
            sb.append("\n");
        }

        sb.append(GrandLineApplication.getInstance().getString(R.string.popup_level_add_card_room));

        // gold must also be positive, so a gold line never follows a power line; no trailing
        // newline is added.
        if (oldPower <= 0 && gold > 0) {
            sb.append("\n");
            sb.append(GrandLineApplication.getInstance().getString(
                R.string.popup_level_reward_gold, gold));
        }
        return sb.toString();
    }

    @Override
    protected String getImageName() {
        return "battle_prize_upgrade.png";
    }
}
