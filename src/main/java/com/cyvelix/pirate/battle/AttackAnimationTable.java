/*
 * Holds ten attack animation scenes, one melee and one ranged variant for each of five elements,
 * and picks one by element and range. Entries are stored in pairs, so the melee version sits at an
 * even index and the ranged one directly after it.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.battle2.BattleScene;
import org.anddev.andengine.d.a_2;

public class AttackAnimationTable {
	private final BattleScene[] animations;

	public AttackAnimationTable() {
		animations = new BattleScene[10];
		animations[0] = new BattleScene("fire_atk_a.png", 5, 3, 110.0F, 212.0F);
		animations[1] = new BattleScene("fire_atk_b.png", 5, 3, 75.0F, 113.0F);
		animations[2] = new BattleScene("water_atk_a.png", 5, 3, 116.0F, 203.0F);
		animations[3] = new BattleScene("water_atk_b.png", 5, 3, 93.0F, 102.0F);
		animations[4] = new BattleScene("wood_atk_a.png", 5, 3, 181.0F, 190.0F);
		animations[5] = new BattleScene("wood_atk_b.png", 5, 3, 143.0F, 143.0F);
		animations[6] = new BattleScene("light_atk_a.png", 5, 3, 257.0F, 280.0F);
		animations[7] = new BattleScene("light_atk_b.png", 5, 3, 131.0F, 121.0F);
		animations[8] = new BattleScene("dark_atk_a.png", 5, 3, 257.0F, 280.0F);
		animations[9] = new BattleScene("dark_atk_b.png", 5, 3, 131.0F, 121.0F);
	}

	/**
	 * Each element maps to its pair's base index, and a ranged attack adds 1. For example, WATER
	 * ranged gives 2 + 1 = 3, the water_atk_b entry. Any element not listed falls back to the fire
	 * pair.
	 */
	public BattleScene getAnimation(Element adType, boolean melee) {
		int value;
		if (adType == Element.FIRE) {
			value = 0;
		} else if (adType == Element.WATER) {
			value = 2;
		} else if (adType == Element.WOOD) {
			value = 4;
		} else if(adType == Element.LIGHT){
			value = 6;
		} else if(adType == Element.DARK){
			value = 8;
		}else {
			value = 0;
		}
		return animations[value + (melee ? 0 : 1)];
	}

	/**
	 * Hands each of the ten entries to pRoot.d, in table order.
	 */
	public void attachAll(a_2 pRoot) {
		for (BattleScene animation : animations) {
			pRoot.d(animation);
		}
	}
}
