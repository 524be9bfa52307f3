#!/usr/bin/env python3
"""Writes src/main/assets/table/*.dat, the tables TableFacade.loadAllTables() reads.

Format (com.cyvelix.b.table.TableReader): big-endian int32 rows, int32 columns, then every cell
row by row as DataOutput.writeUTF (uint16 byte length + UTF-8). Columns follow the nextColumn++
counters of the table classes in com.cyvelix.pirate.stage. Rows: the first island (senior 1,
stages 1-3, also under the remapped chapter-1 ids -1/-2/-3; the guide's island), the second island
(senior 2, stages 2-1 to 2-3, opened once island 1 is won; where a returning player sails), the
arcane figure's story island (senior 9, stages 9-1 to 9-3, opened once island 2 is won), a special
island (senior 1001: special ids are above 1000, PassedLevelManager.isExtraLevel), the
three starter figures 10010, 10020, 10030, the guide figure 10140, the arcane figure 10800, the wanted reel's figures
10011, 10021, 10041, 10081, 10071, and the npcs
20001-20003 of the first two islands. Run: python3 src/main/assets-src/tables.py
"""
import os, struct

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'assets', 'table')

def write(name, cols, rows):
    data = struct.pack('>ii', len(rows), cols)
    for row in rows:
        assert len(row) == cols, (name, row)
        for cell in row:
            b = str(cell).encode('utf-8')
            data += struct.pack('>H', len(b)) + b
    with open(os.path.join(OUT, name + '.dat'), 'wb') as f:
        f.write(data)

def main():
    os.makedirs(OUT, exist_ok=True)
    # FigureTable: id, figureNo, name, description, nextFigureId, rarity, adType (木水火光暗), cost,
    # maxLevel, baseHp, baseAttack, baseRecovery, maxHp, maxAttack, maxRecovery, expType (1-5),
    # skillId, leaderSkillId, combineExp, sellPrice, icon, image (<image>.png, a<image>.png),
    # percent (hundredths), figureType (figure_combine_exp id), bonusId (own battle_bonus drop, 0 none)
    def fig(i, no, name, el, star, hp, atk, rec, skill, lead, ftype, bonus=0):
        return [i, no, name, name + '。', 1, star, el, 3 + star, 10, hp, atk, rec, hp * 3, atk * 3,
                rec * 3, star, skill, lead, 10 * star, star + 3, i, i, 100, ftype, bonus]
    write('figure_attribute', 25, [
        fig(10010, 1, '船长', '火', 2, 320, 90, 30, 1, 11, 1),
        fig(10020, 2, '剑士', '木', 2, 300, 100, 25, 2, 11, 1),
        fig(10030, 3, '航海士', '水', 2, 280, 80, 40, 3, 11, 1),
        fig(10140, 4, '向导', '光', 3, 350, 95, 35, 1, 11, 1),
        fig(10800, 5, '神秘客', '暗', 5, 500, 150, 50, 2, 11, 1),
        fig(10011, 6, '木之海贼', '木', 3, 330, 100, 30, 2, 11, 1),
        fig(10021, 7, '火之海贼', '火', 3, 330, 100, 30, 1, 11, 1),
        fig(10041, 8, '水之海贼', '水', 3, 330, 100, 30, 3, 11, 1),
        fig(10081, 9, '海之剑豪', '水', 4, 400, 120, 40, 2, 11, 1),
        fig(10071, 10, '暗之海贼', '暗', 4, 400, 120, 40, 1, 11, 1),
        fig(20001, -1, '小喽啰', '木', 1, 40, 15, 0, 1, 0, 2),
        fig(20002, -1, '喽啰头目', '水', 1, 30, 20, 0, 2, 0, 2),
        fig(20003, -1, '贼军头领', '火', 2, 120, 30, 0, 3, 0, 2, 3),
        fig(10430, -1, '修炼木人', '木', 1, 10, 5, 0, 1, 0, 3)])
    # FigureExpTable: level, exp for expType 1..5
    write('figure_exp', 6, [[lv] + [lv * 10 * k for k in range(1, 6)] for lv in range(1, 11)])
    # PetTable/ReincarnationRecord: type, name, id, target id, then five material ids (0 = none)
    write('figure_reincarnation', 9, [
        [1, '船长转生', 10010, 10800, 20001, 0, 0, 0, 0],
        [1, '剑士转生', 10020, 10800, 20002, 0, 0, 0, 0],
        [1, '航海士转生', 10030, 10800, 20003, 0, 0, 0, 0]])
    # FigureCombineExpTable: figure type id, name, exp given at level 1..5
    # (3: the training dummy 10430, whose exp takes the tutorial's captain to its highest level)
    write('figure_combine_exp', 7, [[1, '伙伴', 20, 40, 60, 80, 100], [2, '海贼', 10, 20, 30, 40, 50],
                                    [3, '修炼', 3000, 3000, 3000, 3000, 3000]])
    # SeniorBattleTable: level, name (island-font glyphs), rank, stageType (1 story, 2 special),
    # description, npcPackage, wood/water/fire/light/dark/heart flags (0 = gem allowed), background,
    # island (island_<n>.png on the map)
    write('battle_senior', 14, [
        [1, '海湾小镇', 1, 1, '第一座岛。', 1, 0, 0, 0, 0, 0, 0, 1, 1],
        [2, '鲨鱼公馆', 2, 1, '第二座岛。', 1, 0, 0, 0, 0, 0, 0, 1, 2],
        [1001, '神秘岛屿', 32, 2, '试炼之岛。', 1, 0, 0, 0, 0, 0, 0, 32, 1001],
        [9, '奇怪岛屿', 9, 1, '神秘客的岛。', 1, 0, 0, 0, 0, 0, 0, 32, 9]])
    # JuniorBattleTable: level, stage, name, npcPackage, minionCount, minionHp, rank, three merchant
    # (hp, hard hp) pairs, background, exp, gold, max stars (fights), energy cost, duration (the
    # exp a win gives: JuniorLevelInfo.getTime, raised by exp events), first and second boss figure
    # ids (0 = none), story after a win, story before the battle (0 none). Chapter 1 is also read as
    # -1/-2/-3; stage 1-3 is the tutorial's third battle.
    junior = []
    for lv in (1, -1, -2, -3):
        junior += [[lv, 1, '港口', 1, 3, 100, 1, 200, 300, 220, 330, 240, 360, 1, 12, 50, 3, 3, 90, 20003, 0, 0, 0],
                   [lv, 2, '小镇', 1, 3, 120, 2, 250, 350, 270, 380, 290, 400, 1, 15, 60, 3, 4, 90, 20003, 20002, 0, 0],
                   [lv, 3, '森林', 1, 3, 140, 3, 300, 400, 320, 430, 340, 450, 1, 18, 70, 3, 5, 100, 20003, 0, 0, 0]]
    # Island 2, opened after the guide's island 1: the same crews, more exp and gold
    junior += [[2, 1, '村口', 1, 3, 160, 1, 300, 400, 320, 430, 340, 450, 1, 20, 80, 3, 3, 100, 20003, 0, 0, 0],
               [2, 2, '餐厅', 1, 3, 180, 2, 320, 430, 340, 460, 360, 480, 1, 22, 90, 3, 4, 110, 20003, 20002, 0, 0],
               [2, 3, '公馆', 1, 3, 200, 3, 340, 460, 360, 490, 380, 510, 1, 24, 100, 3, 5, 120, 20003, 0, 0, 0]]
    junior.append([1001, 1, '试炼', 1, 3, 150, 1, 300, 450, 320, 480, 340, 510, 32, 20, 80, 3, 5, 120, 20003, 0, 0, 0])
    # Story island 9, the arcane figure's: 9-2 is fought with 10800 as the helper, 9-3 invites him
    junior += [[9, st, name, 1, 3, 150, st, 300, 450, 320, 480, 340, 510, 32, 20, 80, 3, 5, 120, 20003, 0, 0, 0]
               for st, name in ((1, '迷雾'), (2, '考验'), (3, '邀请'))]
    write('battle_junior', 23, junior)
    # BattleBonusTable: id, type (1 figure, 2 money; 3 = redirect), content / redirect id, weight
    # Fights 1 and 2 drop the training dummy 10430 (bonus 2), the boss 20003 itself (bonus 3): the
    # first battle's four drops come before the tutorial's recruit, which its formation step
    # finds as figure 6; on 1-3, the tutorial's third battle, they drop 20001 (bonus 4), the captain's
    # reincarnation material; on island 2 bonus 1 (50 gold or 20001)
    write('battle_bonus', 4, [[1, 2, 50, 70], [1, 1, 20001, 30], [2, 1, 10430, 100], [3, 1, 20003, 100],
                              [4, 1, 20001, 100]])
    # NpcPackageTable: package, npcId, itemDropId (battle_bonus id), level, position
    write('battle_npcs', 5, [[1, 20001, 1, 1, 1], [1, 20002, 1, 1, 2], [2, 20003, 1, 2, 1]])
    # FightTable: level, stage, fight, npcPackage, background, music, drop, invincible, buff,
    # bossItem (battle_bonus id, -1 none). Fights 1-3 of every stage; fight 3 is the boss.
    fights = []
    for lv, st, bg in [(l, s, 1) for l in (1, -1, -2, -3) for s in (1, 2, 3)] + [(2, s, 1) for s in (1, 2, 3)] + [(1001, 1, 1)] + [(9, s, 1) for s in (1, 2, 3)]:
        fights += [[lv, st, f, 2 if f == 3 else 1, bg, 2 if f == 3 else 1, 1, 0, 0,
                    -1 if f == 3 else 4 if (lv, st) == (1, 3) else 1 if lv == 2 else 2]
                   for f in (1, 2, 3)]
    write('battle_fight_info', 10, fights)
    # SkillTable: id, name, description, unused, cost (level: start cooldown), range (trigger
    # 1 dead/2 passive/3 low hp), power (hp percent), cooldown (target selector 1-5), duration
    # (selector param), target (effect type 1-7), levelRequired, starRequired, slot (effect
    # params: attack = mode, element code, value; recover = mode, value)
    write('skill', 13, [
        [1, '火炎斩', '对一个敌人造成100点火属性伤害。', 0, 3, 1, 0, 1, 7, 1, 1, 3, 100],
        [2, '疾风斩', '对一个敌人造成100点木属性伤害。', 0, 3, 1, 0, 1, 7, 1, 1, 1, 100],
        [3, '水流击', '对一个敌人造成100点水属性伤害。', 0, 3, 1, 0, 1, 7, 1, 1, 2, 100],
        [11, '鼓舞', '队长恢复30点生命。', 0, 1, 2, 0, 2, 7, 2, 1, 30, 0]])
    # BuffTable: id, name, type, enabled (1), value, duration, target (Buff operator: 3 crit up),
    # probability (the operator's element/percent)
    write('buff', 8, [[1, '攻击提升', 1, 1, 20, 3, 3, 20]])
    # ItemDropTable: figure id, item type (1 = story stage), stage id, currency rate per 10000
    write('figure_origin', 4, [[i, 1, 1, 0] for i in (10010, 10020, 10030, 20001, 20002, 20003)])
    # GamePlayerTable: level, max energy, combat power (team cost limit), exp to the next level
    write('game_player', 4, [[lv, 9 + lv, 25 + 5 * lv, 5 * lv * (lv + 1)] for lv in range(1, 11)])
    # StoryTable: story id, line number, text, speaker (figure id -> <id>.png; -1 first team card,
    # -2 narrator), side (1 left, else right)
    write('story', 5, [
        [1, 1, '前面的岛上好像有人。', -1, 1],
        [1, 2, '想见我的话，先证明你的实力吧。', 10800, 2],
        [1, 3, '神秘客消失在雾中。', -2, 1],
        [2, 1, '欢迎来到海湾小镇，船长！', 10140, 2],
        [2, 2, '出发吧，伙伴们！', -1, 1]])

if __name__ == '__main__':
    main()
