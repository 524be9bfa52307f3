/*
 * Holds all the buffs on one entity and combines them into the BuffStats values. Numeric stats are
 * summed across buffs, and the sealed and immobilized flags are true if any buff sets them. Each
 * add, each removal and each tick in updateBuffs is reported to the single optional listener.
 * Removals are reported only after the buff has left the list.
 */
package com.cyvelix.pirate.battle.model.buff;

import com.cyvelix.pirate.battle.GemInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.ext.DebugLog;

/**
 * BUFF组合
 */
public class CompositeBuff implements BuffStats{

	/**
	 * Duplicates are allowed: adding the same id twice keeps two independent buffs, each with its
	 * own turn count.
	 */
	private List buffs = new ArrayList();
	
	private BuffListener listener;
	
	private void notifyAdded(Buff buff){
		if(listener!=null) listener.onBuffAdded(buff);
	}
	
	private void notifyRemoved(Buff buff){
		if(listener!=null) listener.onBuffRemoved(buff);
	}
	
	private void notifyUpdated(Buff buff){
		if(listener!=null) listener.onBuffUpdated(buff);
	}
	
	/**
	 * 设置BUFF添加/移除监听器.
	 * @param listener
	 */
	public void setListener(BuffListener listener){
		this.listener = listener;
	}
	
	/**
	 * 返回所有的BUFF.
	 * @return
	 */
	public Buff[] getBuffs(){
		// Returns a fresh array that is independent of later changes to the list.
		Buff[] buffs = new Buff[this.buffs.size()];
		for(int i=0;i<buffs.length;i++){
			buffs[i] = (Buff)this.buffs.get(i);
		}
		return buffs;
	}
	
	/**
	 * 添加一个BUFF
	 * @param buffId
	 * @param gem
	 */
	public void addBuff(long buffId,GemInfo gem){
		Buff buff = new Buff(buffId,gem);
		buffs.add(buff);
		notifyAdded(buff);
	}

	/**
	 * 移除BUFF
	 * @param buffId
	 */
	public void removeBuffById(long buffId) {
		DebugLog.debug("CompositeBuff", "remove buff by id "+buffId);
		// Walks backward so that removing index i does not shift the elements still to be checked;
		// every buff with a matching id is removed, not just the first.
		for(int i=buffs.size()-1;i>=0;i--){
			if(((Buff)buffs.get(i)).getId()==buffId){
				notifyRemoved((Buff)buffs.remove(i));
			}
		}
	}
	
	/**
	 * 移除BUFF
	 * @param buffType
	 */
	public void removeBuffByType(long buffType) {
		DebugLog.debug("CompositeBuff", "remove buff by type "+buffType);
		for(int i=buffs.size()-1;i>=0;i--){
			if(((Buff)buffs.get(i)).getType()==buffType){
				notifyRemoved((Buff)buffs.remove(i));
			}
		}
	}
	
	/**
	 * 移除所有的正面效果.
	 */
	public void removePositiveBuffs(){
		DebugLog.debug("CompositeBuff", "remove all positive buff!");
		for(int i=buffs.size()-1;i>=0;i--){
			if(((Buff)buffs.get(i)).isPositive()){
				notifyRemoved((Buff)buffs.remove(i));
			}
		}
	}
	
	/**
	 * 移除所有的负面效果
	 */
	public void removeDebuffs(){
		DebugLog.debug("CompositeBuff", "remove all de buff!");
		for(int i=buffs.size()-1;i>=0;i--){
			if(!((Buff)buffs.get(i)).isPositive()){
				notifyRemoved((Buff)buffs.remove(i));
			}
		}
	}

	/**
	 * 更新BUFF状态
	 */
	public void updateBuffs(){
		// Ticks every buff before removing any, so listeners get an update for a buff in the same
		// call that removes it. For example, a buff of duration 2 reports 1 remaining after the
		// first call and is removed on the second.
		for(Iterator itor = buffs.iterator();itor.hasNext();){
			Buff buff = (Buff)itor.next();
			buff.tick();
			notifyUpdated(buff);
		}
		for(int i=buffs.size()-1;i>=0;i--){
			if(((Buff)buffs.get(i)).isExpired()){
				if(DebugLog.enabled) DebugLog.debug("CompositeBuff", "移除已过期的BUFF!"+buffs.get(i));
				notifyRemoved((Buff)buffs.remove(i));
			}
		}
	}
	
	//////////////////////计算攻击力//////////////

	public int getFlatAttack() {
		// Sums over all buffs; an empty collection yields zero, and opposing buffs can cancel each
		// other out.
		int ret = 0;
		for(Iterator itor=buffs.iterator();itor.hasNext();){
			Buff buff = (Buff)itor.next();
			ret+=buff.getFlatAttack();
		}
		return ret;
	}

	public float getPercentAttack() {
		float ret=0f;
		for(Iterator itor=buffs.iterator();itor.hasNext();){
			Buff buff = (Buff)itor.next();
			ret+=buff.getPercentAttack();
		}
		return ret;
	}

	/////////////////////////计算会心一击/////////////////

	public float getCritRate() {
		float ret=0f;
		for(Iterator itor=buffs.iterator();itor.hasNext();){
			Buff buff = (Buff)itor.next();
			ret+=buff.getCritRate();
		}
		return ret;
	}

	public float getDodgeRate() {
		float ret = 0;
		for(Iterator itor=buffs.iterator();itor.hasNext();){
			Buff buff = (Buff)itor.next();
			ret+=buff.getDodgeRate();
		}
		return ret;
	}
	
	public boolean isImmobilized() {
		// Stops at the first buff that sets the flag; an empty collection is never immobilized.
		for(Iterator itor=buffs.iterator();itor.hasNext();){
			Buff buff = (Buff)itor.next();
			if(buff.isImmobilized()) return true;
		}
		return false;
	}

	public boolean isSealed() {
		for(Iterator itor=buffs.iterator();itor.hasNext();){
			Buff buff = (Buff)itor.next();
			if(buff.isSealed()) return true;
		}
		return false;
	}
	
}
