package com.cyvelix.pirate.battle.model.buff;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.stage.BuffRecord;

import org.anddev.andengine.d.f.e;

/**
 * BUFF.
 */
public class Buff implements BuffStats{

	/**
	 * All stats are fixed when the buff is built; only elapsedTurns changes after that.
	 */
	private final long id;
	private final int type;
	private final boolean positive;
	private final int duration;
	private int elapsedTurns=0;
	
	private final GemInfo owner;

	//buff status;
	private int flatAttackBonus = 0;
	private float percentAttackBonus = 0;
	private float percentDefenseBonus = 0;
	
	private int flatAttackPenalty = 0;
	private float percentAttackPenalty = 0;
	private float flatDefenseBonus = 0;
	private float critBonus = 0;
	private float critPenalty = 0;
	private float dodgeBonus=0;
	private float dodgePenalty = 0;
	private boolean immobilized=false;
	private boolean sealed=false;
	
	Buff(long buffid,GemInfo owner){
		this.id = buffid;
		this.owner = owner;
		BuffRecord record = GrandLineApplication.getInstance().getTableFacade().buffRecords.getRecord(buffid);
		this.type = record.getType();
		this.positive = record.isEnabled();
		// a non-positive duration means the buff never expires
		if(record.getDuration()<=0){
			// isPermanent tests for this exact value.
			this.duration = Integer.MAX_VALUE;
		}else{
			this.duration = record.getDuration();
		}
		
		int effectType = record.getEffectType();
		int effectMode = record.getEffectMode();
		int effectValue = record.getEffectValue();
		applyEffect(effectType,effectMode,effectValue);
	}
	
	/**
	 * At most one operator branch runs, and an unknown operator leaves every stat at zero. For
	 * attack, elem 2 stores value/100, so 25 gives 0.25. Elem 3 takes a truncated percent of the
	 * owner's weight: weight 150 and value 20 give 30.
	 */
	private void applyEffect(int operator,int elem,int value){
		if(operator==1){//攻击力提升
			if(elem==1){
				flatAttackBonus = value;
			}else if(elem==2){
				percentAttackBonus = ((float)value)/100;
			}else if(elem==3){
				flatAttackBonus = (int) (owner.getWeight()*value*0.01);
			}
		}else if(operator==2){//攻击下降
			if(elem==1){
				flatAttackPenalty = value;
			}else if(elem==2){
				percentAttackPenalty = ((float)value)/100;
			}else if(elem==3){
				flatAttackPenalty = (int) (owner.getWeight()*value*0.01);
			}
		}else if(operator==3){//会心提升
			critBonus = (float)elem/100;
		}else if(operator==4){//会心下降
			critPenalty = (float)elem/100;
		}else if(operator==5){//闪避提升
			dodgeBonus = (float)elem/100;
		}else if(operator==6){//闪避下降
			dodgePenalty = (float)elem/100;
		}else if(operator==7){
			sealed = true;
		}else if(operator==8){
			immobilized = true;
		}
	}
	
	/**
	 * Only one operator applies per buff, so at least one of the two terms is zero.
	 */
	public int getFlatAttack() {
		return flatAttackBonus-flatAttackPenalty;
	}

	public float getPercentAttack() {
		return percentAttackBonus-percentAttackPenalty;
	}

	public float getCritRate() {
		return critBonus-critPenalty;
	}

	public float getDodgeRate() {
		return dodgeBonus-dodgePenalty;
	}

	public boolean isSealed() {
		return sealed;
	}

	public boolean isImmobilized() {
		return immobilized;
	}
	
	long getId() {
		return id;
	}

	int getType() {
		return type;
	}

	boolean isPositive() {
		return positive;
	}

	/**
	 * With duration 3, this is 0 after 3 ticks and the buff counts as expired.
	 */
	public int getRemainingTurns(){
		return duration-elapsedTurns;
	}
	
	void tick(){
		elapsedTurns++;
	}
	
	/**
	 * A new buff is never expired, since its duration is always at least 1.
	 */
	public boolean isExpired(){
		return getRemainingTurns()<=0;
	}
	
	/**
	 * Depends on duration alone; ticks never change the answer.
	 */
	public boolean isPermanent(){
		return duration==Integer.MAX_VALUE;
	}
	
	/**
	 * A new icon is built on every call and nothing is cached. Types outside 1 to 6 throw.
	 */
	public org.anddev.andengine.d.f.c getIcon(){
		GrandLineApplication.getInstance();
		org.anddev.andengine.opengl.c.e.d region = GrandLineApplication.getTiledTextureRegion("icon_buff.png", 6, 1);
		if(type==6){
			region.a(5);
		}else if(type==2){
			region.a(2);
		}else if(type==3){
			region.a(3);
		}else if(type==1){
			region.a(0);
		}else if(type==4){
			region.a(1);
		}else if(type==5){
			region.a(4);
		}else{
			throw new RuntimeException("BUFF类型错误!mType="+type);
		}
		e sprite = new e(0, 0, 42, 42, region);
		return sprite;
	}
	
	
}
