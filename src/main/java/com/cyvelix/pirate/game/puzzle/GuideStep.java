/*
 * Names for the guide stages; the scenes shown here store battle_panel_introduce, choose_atk_enemy
 * and skill_use in GuideState.
 */
package com.cyvelix.pirate.game.puzzle;

public enum GuideStep {
    battle_panel_introduce,
    fire_gem_eliminate,
    water_gem_eliminate,
    five_gems_eliminate,
    choose_atk_enemy,

    gem_group_eliminate,
    round_introduce_one,
    round_introduce_two,

    heart_gem_eliminate,
    skill_use,
    battle_over;
}
