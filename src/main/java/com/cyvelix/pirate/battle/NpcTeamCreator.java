package com.cyvelix.pirate.battle;

import com.cyvelix.b.util.RandomUtil;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.stage.BattleBonusRecord;
import com.cyvelix.pirate.stage.FightRecord;
import com.cyvelix.pirate.stage.NpcRecord;
import com.cyvelix.pirate.stage.TableFacade;
import org.anddev.andengine.ext.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class NpcTeamCreator
{
    /**
     * Each NPC's money is the rolled money times scale, rounded up, so 7 × 1.5 = 10.5 becomes 11.
     * An NPC's own bonus takes precedence over the common bonus. If the NPC at the chosen index
     * has its own bonus, no NPC gets the common bonus.
     */
    private NpcTeam createTeam(final int stageId, final int levelId, final FightRecord fightRecord, final boolean randomInitAtkCd, final float scale) {
        DebugLog.debug("NPCTeamCreator", "创建一个NPC队伍！");
        final List rollMonsters = rollMonsters(fightRecord);
        final TableFacade resourceStore = GrandLineApplication.getInstance().getTableFacade();
        final int bonusId = fightRecord.getBonusId();
        BattleBonusRecord commonBonus;
        // A bonus id of 0 is accepted here, while findBonus requires a value above 0.
        if (bonusId > -1) {
            commonBonus = resourceStore.battleBonusTable.get(bonusId);
        }
        else {
            commonBonus = null;
        }
        // one randomly chosen NPC carries the common bonus
        final int commonBonusIndex = (commonBonus != null) ? RandomUtil.randomInt(rollMonsters.size()) : -1;
        final NpcTeam npcTeam = new NpcTeam();
        for (int i = 0; i < rollMonsters.size(); ++i) {
            final NpcMonster npcMonster = (NpcMonster) rollMonsters.get(i);
            final int money = (int)Math.ceil(npcMonster.getMoney() * scale);
            final BattleBonusRecord ownBonus = findBonus(npcMonster.getMonsterId());
            if (ownBonus != null) {
                if (DebugLog.enabled) {
                    DebugLog.debug("NPCTeamCreator", "向队伍中添加一个NPC(拥有专属掉落) id=" + npcMonster.getMonsterId() + ",money=" + money + " with extra bonus!" + "type=" + ownBonus.getType() + ",content=" + ownBonus.getRedirectId());
                }
                npcTeam.addFighter(npcMonster.getMonsterId(), money, ownBonus.getType(), ownBonus.getRedirectId(), randomInitAtkCd);
            }
            else if (commonBonusIndex == i) {
                if (DebugLog.enabled) {
                    DebugLog.debug("NPCTeamCreator", "向队伍中添加一个NPC(普通掉落) id=" + npcMonster.getMonsterId() + ",money=" + money + " with extra bonus!" + "type=" + commonBonus.getType() + ",content=" + commonBonus.getRedirectId());
                }
                npcTeam.addFighter(npcMonster.getMonsterId(), money, commonBonus.getType(), commonBonus.getRedirectId(), randomInitAtkCd);
            }
            else {
                if (DebugLog.enabled) {
                    DebugLog.debug("NPCTeamCreator", "向队伍中添加一个NPC(没有掉落) id=" + npcMonster.getMonsterId() + ",money=" + money + " without extra bonus!");
                }
                npcTeam.addFighter(npcMonster.getMonsterId(), money, 0, 0, randomInitAtkCd);
            }
        }
        return npcTeam;
    }
    
    private static NpcMonster rollPackage(final int packageId) {
        // A package id of 0 marks an empty slot and yields no NPC.
        return (packageId == 0) ? null : rollMonsterPackage(packageId);
    }
    
    public static BattleBonusRecord findBonus(final long figureId) {
        final TableFacade resourceStore = GrandLineApplication.getInstance().getTableFacade();
        final int bonusId = resourceStore.figureAttributeTable.getBonusId(figureId);
        if (bonusId > 0) {
            return resourceStore.battleBonusTable.get(bonusId);
        }
        return null;
    }
    
    public static List rollMonsters(final FightRecord fightRecord) {
        final int maxCount = fightRecord.getMaxNpcCount();
        final int minCount = fightRecord.getMinNpcCount();
        final int package1 = fightRecord.getNpcPackageId1();
        final int package2 = fightRecord.getNpcPackageId2();
        final int package3 = fightRecord.getNpcPackageId3();
        final int package4 = fightRecord.getNpcPackageId4();
        final ArrayList list = new ArrayList();
        // without a count range, each of the four packages yields one NPC
        if (maxCount == 0 && minCount == 0) {
            for (final int packageId : new int[] { package1, package2, package3, package4 }) {
                DebugLog.debug("NPCTeamCreator", "使用指定的NPC包：npcPackageId=" + packageId);
                final NpcMonster monster = rollPackage(packageId);
                if (monster != null) {
                    list.add(monster);
                }
            }
            return list;
        }
        // The count comes from RandomUtil with bounds minCount and maxCount + 1. Every NPC is
        // rolled from package1 only; if package1 is 0, the list is empty.
        final int upperBound = maxCount + 1;
        final int count = RandomUtil.randomInt(minCount, upperBound);
        DebugLog.debug("NPCTeamCreator", "随机" + count + "个NPC。npcPackageID=" + package1);
        for (int i = 0; i < count; ++i) {
            final NpcMonster monster = rollPackage(package1);
            if (monster != null) {
                list.add(monster);
            }
        }
        return list;
    }
    
    /**
     * A record is picked by weight. The package must exist in battleNpcsTable with at least one
     * record. Package chains must end in a type 1 record, and any other content type throws.
     */
    private static final NpcMonster rollMonsterPackage(final int packageId) {
        DebugLog.debug("NPCTeamCreator", "随机怪物包。packageID=" + packageId);
        final NpcRecord[] records = GrandLineApplication.getInstance().getTableFacade().battleNpcsTable.get(packageId);
        final int[] weights = new int[records.length];
        for (int i = 0; i < weights.length; ++i) {
            weights[i] = records[i].getWeight();
        }
        final NpcRecord npcRecord = records[RandomUtil.randomWeightedIndex(weights)];
        final NpcMonster npcMonster;
        // content type 1 holds a monster, type 2 refers to another package
        if (npcRecord.getContentType() == 1L) {
            npcMonster = new NpcMonster(npcRecord.getContentId(), npcRecord.getMoney());
            DebugLog.debug("NPCTeamCreator", "随机怪物包结果：" + npcMonster);
        }
        else {
            if (npcRecord.getContentType() != 2L) {
                throw new RuntimeException("怪物包内容类型错误!!packageType=" + npcRecord.getContentType());
            }
            final int nextPackageId = (int)npcRecord.getContentId();
            DebugLog.debug("NPCTeamCreator", "随机怪物包结果：继续找下一个怪物包 " + nextPackageId);
            npcMonster = rollMonsterPackage(nextPackageId);
        }
        return npcMonster;
    }
    
    public NpcTeam[] createTeams(final JuniorLevelInfo juniorLevelInfo, final boolean randomInitAtkCd) {
        final int stageId = juniorLevelInfo.getStageId();
        final int levelId = juniorLevelInfo.getLevelId();
        final int maxStars = juniorLevelInfo.getMaxStars();
        final float expScale = juniorLevelInfo.getExpScale();
        // One team is built per star. Fight records are looked up by star number starting at 1,
        // and a level with 0 stars yields an empty array.
        final NpcTeam[] array = new NpcTeam[maxStars];
        for (int i = 0; i < array.length; ++i) {
            array[i] = this.createTeam(stageId, levelId, GrandLineApplication.getInstance().getTableFacade().battleFightInfoTable.get(stageId, levelId, i + 1), randomInitAtkCd, expScale);
        }
        return array;
    }
}
