/*
 * Immutable pair of a monster figure id and its base money, produced by NpcTeamCreator's package
 * rolls and later turned into an NpcFighter with scaled money.
 */
package com.cyvelix.pirate.battle;

public class NpcMonster
{
    private final long monsterId;
    private final int money;
    
    public NpcMonster(final long monsterId, final int money) {
        this.monsterId = monsterId;
        this.money = money;
    }
    
    public long getMonsterId() {
        return this.monsterId;
    }
    
    public int getMoney() {
        return this.money;
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("[").append(this.monsterId).append(",").append(this.money).append("]");
        return sb.toString();
    }
}
