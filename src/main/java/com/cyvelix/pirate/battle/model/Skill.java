package com.cyvelix.pirate.battle.model;

import com.cyvelix.b.table.Record;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.effect.SkillEffectFactory;
import com.cyvelix.pirate.skilltrigger.TriggerFactory;
import com.cyvelix.pirate.stage.SkillRecord;

import org.anddev.andengine.ext.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * skill instance.
 * 
 */
public class Skill {

	/**
	 * Stats come from the first record only; the effects come from all the records.
	 */
	private final long id;
	
	private final String name;

	private final String description;

	private final int level;
	
	private final SkillState state;
	
	private final List effects = new ArrayList();

	Skill(long skillId){
		this.id = skillId;
		Record[] skillrecords = GrandLineApplication.getInstance().getTableFacade().skillRecords.getRecords(skillId);
		// An empty record array throws here, so every id passed in must have at least one record.
		SkillRecord firstRecord = (SkillRecord)skillrecords[0];
		name = firstRecord.getName();
		description = firstRecord.getDescription();
		level = firstRecord.getCost();
		state = TriggerFactory.create(firstRecord.getRange(),firstRecord.getPower());
		// One effect per record, kept in record order; use() applies the effects in this same
		// order.
		for(int i=0,size=skillrecords.length;i<size;i++){
			SkillRecord record = (SkillRecord)skillrecords[i];
			effects.add(SkillEffectFactory.create(record.getCooldown(),record.getDuration(),record.getTarget(),
					record.getLevelRequired(),record.getStarRequired(),record.getSlot()));
		}
	}
	
	/**
	 * use this skill.
	 */
	public void use(GemInfo gem, BattleManager battleHandler) {
		if(DebugLog.enabled) DebugLog.debug("Skill", "使用技能 " + this);
		SkillTarget[] targets = null;
		for(Iterator itor=effects.iterator();itor.hasNext();){
			SkillEffect effect = (SkillEffect)itor.next();
			targets = effect.getTargets(gem,battleHandler);
			// Effects that find no target still get one apply call with a null target. This
			// includes effects whose getTargets always returns null. Each effect decides what a
			// null target means.
			if(targets==null||targets.length==0){
				DebugLog.info("Skill", "There is no target for this skill " + this );
				effect.apply(battleHandler, gem, null, this);
				continue;
			}
			for(SkillTarget target : targets){
				effect.apply(battleHandler,gem,target,this);
			}
		}
		// Reset runs only after every effect has been applied. It also runs when no effect found a
		// target.
		this.state.reset();
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public String getDescription() {
		return description;
	}

	public SkillState getState() {
		return state;
	}
	
	@Override
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append("[").append(id).append(",").append(name).append("]");
		// Appending the identity string keeps two skills with the same id apart in logs.
		buffer.append(super.toString());
		return buffer.toString();
	}
}
