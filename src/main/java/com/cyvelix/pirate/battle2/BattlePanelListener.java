/*
 * Taps that BattlePanel reports to game logic: the background, an enemy card with its NpcFighter,
 * and a player avatar with its PlayerFighter.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.battle.NpcFighter;
import com.cyvelix.pirate.battle.PlayerFighter;

public interface BattlePanelListener {

	void onBackgroundTap();

	void onFighterTap(NpcFighter fighter);

	void onAvatarTap(PlayerFighter fighter);

}
