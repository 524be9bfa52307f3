/*
 * Five replay stages; their ordinals follow declaration order, from animation_playing to end.
 */
package com.cyvelix.pirate.battle2;

enum ReplayStage {
    animation_playing, upgrade, senior_passed, bonus_npc, end,
}
