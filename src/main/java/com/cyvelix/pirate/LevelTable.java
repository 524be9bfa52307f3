/*
 * Static lookup tables keyed by an experience total or by a tier number. Tiers outside a table
 * fall through to 0 in most methods, while getCapacity and isAdvanced use plain thresholds.
 * levelOf maps experience to a level from 0 to 9, and remainingToNext uses it to report the gap to
 * the next threshold.
 */
package com.cyvelix.pirate;

public class LevelTable
{

    public static int levelOf(final long exp, final int tier)
    {
        // Thresholds are checked from the highest down, so the first match wins. The tier only
        // matters below 6 experience: tier 15 or more gives 2, and tier 10 to 14 gives 1. Example:
        // exp 40 gives 3, and exp 2 with tier 12 gives 1.
        if (exp >= 2604L)
        {
            return 9;
        }
        else if (exp >= 1308L)
        {
            return 8;
        }
        else if (exp >= 660L)
        {
            return 7;
        }
        else if (exp >= 332L)
        {
            return 6;
        }
        else if (exp >= 134L)
        {
            return 5;
        }
        else if (exp >= 66L)
        {
            return 4;
        }
        else if (exp >= 30L)
        {
            return 3;
        }
        else if (exp >= 6L || tier >= 15)
        {
            return 2;
        }
        else if (tier >= 10)
        {
            return 1;
        }

        return 0;
    }

    public static boolean isAdvanced(final int tier)
    {
        return tier >= 2;
    }

    public static int getCapacity(final int tier)
    {
        return tier >= 3 ? 10 : 5;
    }

    public static long remainingToNext(final long exp, final int tier)
    {
        int level = levelOf(exp, tier);
        // Only the term that matches the level is non-zero, so the result is that level's upper
        // threshold minus exp, and levels 0 and 9 give 0. Example: exp 40 is level 3, giving 66 -
        // 40 = 26. A level 2 reached through the tier with exp 3 gives 30 - 3 = 27.
        return (level == 1 ? 6 - exp : 0) + //
            (level == 2 ? 30 - exp : 0) + //
            (level == 3 ? 66 - exp : 0) + //
            (level == 4 ? 134 - exp : 0) + //
            (level == 5 ? 332 - exp : 0) + //
            (level == 6 ? 660 - exp : 0) + //
            (level == 7 ? 1308 - exp : 0) + //
            (level == 8 ? 2604 - exp : 0);
    }

    public static int getTierSlots(int tier)
    {
        // Tiers 1 and 2 give 5, each tier from 3 to 9 adds 5 more, and any other tier gives 0.
        if (tier == 9)
            return 40;
        else if (tier == 8)
            return 35;
        else if (tier == 7)
            return 30;
        else if (tier == 6)
            return 25;
        else if (tier == 5)
            return 20;
        else if (tier == 4)
            return 15;
        else if (tier == 3)
            return 10;
        else if (tier == 2 || tier == 1)
            return 5;

        return 0;
    }

    public static int getTierBonus(int tier)
    {
        if (tier == 9)
            return 25;
        if (tier == 8)
            return 20;
        if (tier == 7)
            return 18;
        if (tier == 6)
            return 15;
        else if (tier == 5)
            return 10;
        else if (tier == 4)
            return 8;
        else if (tier == 3)
            return 5;

        return 0;
    }

    public static int getTierCost(int tier)
    {
        if (tier == 9)
            return 35;
        if (tier == 8)
            return 30;
        if (tier == 7)
            return 25;
        if (tier == 6)
            return 20;
        else if (tier == 5)
            return 15;
        else if (tier == 4 || tier == 3)
            return 10;

        return 0;
    }

    public static int getTierReward(int tier)
    {
        // Example: tier 4 gives 10, tier 2 gives 5, and tier 1 or tier 10 gives 0.
        return tier == 9 ? 15 : //
            tier == 8 ? 14 : //
                tier == 7 ? 12 : //
                    (tier >= 3) && (tier <= 6) ? 10 : //
                        tier == 2 ? 5 : 0;
    }

    public static int getTierCount(int tier)
    {
        if (tier == 9)
            return 4;
        if (tier == 8)
            return 3;
        if (tier == 7)
            return 2;
        else if (tier < 2 || tier > 6)
            return 0;

        // Supports 2 to 6
        return 1;
    }

    public static int getTierLimit(int tier)
    {
        // Same values as getTierSlots, except that tier 1 gives 0 here.
        if (tier == 9)
            return 40;
        if (tier == 8)
            return 35;
        if (tier == 7)
            return 30;
        if (tier == 6)
            return 25;
        else if (tier == 5)
            return 20;
        else if (tier == 4)
            return 15;
        else if (tier == 3)
            return 10;

        if (tier == 2)
            return 5;

        return 0;
    }

}
