/*
 * Holds the game's data tables. loadAllTables reads each table from an asset .dat file through
 * TableReader, with a RecordLoader naming the table and record classes, and stores each result in
 * a public field. The two battle activity tables are created empty in the constructor and are not
 * read from assets here. Tables load one after another in a fixed order, and an IOException stops
 * the sequence, leaving later fields unchanged. The player table loads only if it is still null,
 * so loadGamePlayerTable can run earlier on its own.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;
import com.cyvelix.b.table.TableReader;
import com.cyvelix.pirate.GrandLineApplication;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.ext.DebugLog;

public class TableFacade {
	public FigureTable figureAttributeTable;
	public FigureExpTable figureExpTable;
	public PetTable reincarnationTable;
	public FigureCombineExpTable combineExpTable;
	public ItemDropTable figureOriginTable;
	public JuniorBattleTable battleJuniorTable;
	public SeniorBattleTable battleSeniorTable;
	public BattleBonusTable battleBonusTable;
	public NpcPackageTable battleNpcsTable;
	public FightTable battleFightInfoTable;
	public SkillTable skillTable;
	public BuffTable buffTable;
	public GamePlayerTable gamePlayerTable;
	public StoryTable storyTable; // 任务信息表
	private final String figureAttributePath = "table/figure_attribute.dat";
	private final String figureExpPath = "table/figure_exp.dat";
	private final String reincarnationPath = "table/figure_reincarnation.dat";
	private final String combineExpPath = "table/figure_combine_exp.dat";
	private final String figureOriginPath = "table/figure_origin.dat";
	private final String battleJuniorPath = "table/battle_junior.dat";
	private final String battleSeniorPath = "table/battle_senior.dat";
	private final String battleBonusPath = "table/battle_bonus.dat";
	private final String battleNpcsPath = "table/battle_npcs.dat";
	private final String battleFightInfoPath = "table/battle_fight_info.dat";
	private final String skillPath = "table/skill.dat";
	private final String buffPath = "table/buff.dat";
	private final String gamePlayerPath = "table/game_player.dat";
	private final String storyPath = "table/story.dat"; // 任务信息表
	public BattleRecordTable battleActivityTable;
	public BattleActivityTimeTable battleTimeTable;

	/**
	 * Right after construction, only these two tables exist. Every other table field stays null
	 * until loadAllTables or loadGamePlayerTable fills it.
	 */
	public TableFacade() {
		battleActivityTable = new BattleRecordTable();
		battleTimeTable = new BattleActivityTimeTable();
	}

	private Table loadTable(Class tableClass, Class recordClass, String file) throws IOException {
		// The path is opened through the application's AssetManager, relative to the assets
		// folder, e.g. table/skill.dat.
		InputStream is = GrandLineApplication.getInstance().getAssets().open(file);
		try {
			RecordLoader loader = new RecordLoader(this, tableClass, recordClass);
			return TableReader.read(is, loader);
		} finally {
			// Closing in finally releases the asset stream whether TableReader returns or throws.
			is.close();
		}
	}

	/**
	 * Uses the base Record class as the record type, so rows get only the generic Record
	 * accessors. The attribute and experience tables are loaded this way.
	 */
	private Table loadTable(Class tableClass, String file) throws IOException {
		return loadTable(tableClass, Record.class, file);
	}

	public void loadAllTables() throws IOException {
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载角色属性表！");
		}
		figureAttributeTable = (FigureTable) loadTable(FigureTable.class, figureAttributePath);
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载角色经验表！");
		}
		figureExpTable = (FigureExpTable) loadTable(FigureExpTable.class, figureExpPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载转生表！");
		}
		// Reincarnation rows are built as ReincarnationRecord, so getFirstValue and
		// getNonZeroValues are available on them.
		reincarnationTable = (PetTable) loadTable(PetTable.class,
				ReincarnationRecord.class, reincarnationPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载强化经验表");
		}
		combineExpTable = (FigureCombineExpTable) loadTable(FigureCombineExpTable.class,
				FigureCombineExpRecord.class, combineExpPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载大关卡战斗数据表！");
		}
		battleSeniorTable = (SeniorBattleTable) loadTable(SeniorBattleTable.class,
				SeniorBattleRecord.class, battleSeniorPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载小关战斗数据表！");
		}
		battleJuniorTable = (JuniorBattleTable) loadTable(JuniorBattleTable.class,
				JuniorBattleRecord.class, battleJuniorPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载战斗奖励包数据表！");
		}
		battleBonusTable = (BattleBonusTable) loadTable(BattleBonusTable.class,
				BattleBonusRecord.class, battleBonusPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载战斗NPC数据表！");
		}
		battleNpcsTable = (NpcPackageTable) loadTable(NpcPackageTable.class,
				NpcRecord.class, battleNpcsPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载战斗回合数据表！");
		}
		battleFightInfoTable = (FightTable) loadTable(FightTable.class,
				FightRecord.class, battleFightInfoPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载技能表!");
		}
		skillTable = (SkillTable) loadTable(SkillTable.class, SkillRecord.class, skillPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载BUFF表!");
		}
		buffTable = (BuffTable) loadTable(BuffTable.class, BuffRecord.class, buffPath);
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载武将来源表");
		}
		figureOriginTable = (ItemDropTable) loadTable(ItemDropTable.class,
				ItemDropRecord.class, figureOriginPath);
		
		// 加载玩家信息表
		if (gamePlayerTable == null) {
			// Skipped when loadGamePlayerTable already ran, which keeps the existing table
			// instance instead of reading the asset again.
			loadGamePlayerTable();
		}
		
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载任务信息表");
		}
		// The story table is read last, so it stays at its previous value whenever an earlier
		// table fails to load.
		storyTable = (StoryTable) loadTable(StoryTable.class, StoryRecord.class, storyPath);
	}

	public void loadGamePlayerTable() throws IOException {
		if (DebugLog.enabled) {
			DebugLog.debug("TabelFacade", "加载人物表！");
		}
		gamePlayerTable = (GamePlayerTable) loadTable(GamePlayerTable.class,
				GamePlayerRecord.class, gamePlayerPath);
	}
}
