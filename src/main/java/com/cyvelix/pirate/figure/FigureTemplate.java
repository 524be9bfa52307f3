package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.stage.FigureCombineExpTable;
import com.cyvelix.pirate.stage.FigureExpTable;
import com.cyvelix.pirate.stage.FigureTable;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.IntegerMap;

/**
 * One figure's table row. Numeric attributes are copied into a map at construction, while name,
 * element and template id are read from the table on every call.
 */
public final class FigureTemplate {
	
	private final IntegerMap attributes = new IntegerMap();

	private final long figureId;

	public FigureTemplate(long figureId) {
		this.figureId = figureId;

		// The tables must be assigned before loadAttributes, which reads figureTable.
		figureTable = GrandLineApplication.getInstance().getTableFacade().figureAttributeTable;
		expTable = GrandLineApplication.getInstance().getTableFacade().figureExpTable;
		rewardTable = GrandLineApplication.getInstance().getTableFacade().combineExpTable;

		// A skill count of 0 or less leaves both skills null with no skill lookup.
		skillCount = figureTable.getFigureNo(figureId);

		if(skillCount > 0)
		{
			long chiefSkillId = figureTable.getChiefSkillId(figureId);
			long commonSkillId = figureTable.getCommonSkillId(figureId);

			// create returns null for ids of 0 or less, so a skill can be null even when the count
			// is positive.
			chiefSkill = SkillInfo.create(chiefSkillId);
			commonSkill = SkillInfo.create(commonSkillId);
		}
		else
		{

			commonSkill = null;
			chiefSkill = null;
		}

		loadAttributes();
	}
	
	/**
	 * Each attribute is read once here, and later table changes are not seen.
	 */
	private void loadAttributes() {
		
		attributes.put(Attribute.atk, figureTable.getAtk(figureId));
		attributes.put(Attribute.hp, figureTable.getHp(figureId));
		attributes.put(Attribute.recover, figureTable.getRecover(figureId));
		
		attributes.put(Attribute.ability, figureTable.getAbility(figureId));
		attributes.put(Attribute.max_level, figureTable.getMaxLevel(figureId));
		attributes.put(Attribute.level_up_type, figureTable.getLevelUpType(figureId));
		attributes.put(Attribute.star, figureTable.getStar(figureId));
		attributes.put(Attribute.original_level, figureTable.getOriginalLevel(figureId));
		
		attributes.put(Attribute.hp_grouth, figureTable.getHpGrowth(figureId));
		attributes.put(Attribute.atk_grouth, figureTable.getAtkGrowth(figureId));
		attributes.put(Attribute.recover_grouth, figureTable.getRecoverGrowth(figureId));
		
		attributes.put(Attribute.chief_skill, figureTable.getChiefSkillId(figureId));
		attributes.put(Attribute.common_skill, figureTable.getCommonSkillId(figureId));
		
		attributes.put(Attribute.def, figureTable.getDef(figureId));
		attributes.put(Attribute.atk_cd, figureTable.getAtkCd(figureId));
		
		attributes.put(Attribute.rewardType, figureTable.getRewardType(figureId));
	}
	
	/**
	 * Only keys filled in loadAttributes hold table values.
	 */
	public int getAttribute(Attribute attribute) {
		return attributes.get(attribute);
	}
	
	private final FigureTable figureTable;
	
	private final FigureExpTable expTable;
	
	private final FigureCombineExpTable rewardTable;
	
	private final int skillCount;

	private final SkillInfo chiefSkill;
	private final SkillInfo commonSkill;
	
	/**
	 * Required exp for the given level depends on this figure's level_up_type. The level is passed
	 * through unchanged.
	 */
	public long getNextLevelExp(int level) {
		
		int expType = getAttribute(Attribute.level_up_type);
		if(DebugLog.enabled)
			DebugLog.debug("FigureTemplate", "getNextLevelExp ... expType is "+expType);
		return expTable.getExp(level, expType);
	}
	

	public SkillInfo getChiefSkill() {
		return chiefSkill;
	}
	
	public SkillInfo getCommonSkill() {
		return commonSkill;
	}
	
	public int getAttackCooldown() {
		return attributes.get(Attribute.atk_cd);
	}
	
	public Element getElement()
	{
		return figureTable.getAdType(figureId);
	}
	
	public String getName()
	{
		return figureTable.getName(figureId);
	}
	
	public long getTemplateId(){
		return figureTable.getTemplateId(figureId);
	}
	
	/**
	 * Name looked up by the rewardType attribute.
	 */
	public String getRewardName()
	{
		return rewardTable.getName(getAttribute(Attribute.rewardType));
	}


	public int getSkillCount() {
		return skillCount;
	}
}
