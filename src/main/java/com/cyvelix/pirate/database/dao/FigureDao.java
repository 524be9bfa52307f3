/*
 * Reads and writes rows of figure_table through the content resolver, keyed by figure_sequence.
 * New local figures take their sequence from FigureSequence and are stored with
 * figure_synchronized at 0. saveFigure writes figures whose sequence is supplied by the caller and
 * stores them with the flag at 1. The unsynchronized queries select rows still at 0, and
 * markSynchronized sets the flag to 1 for one sequence. Lock state is stored inverted: 0 means
 * marked, 1 means not marked.
 */
package com.cyvelix.pirate.database.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.database.OnePieceDatabaseHelper;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.figure.SequencedFigure;

import org.anddev.andengine.ext.DebugLog;

public class FigureDao {

	private static final ContentResolver resolver = GrandLineApplication
			.getInstance().getContentResolver();

	/**
	 * Order matters: getFigure reads these by index to fill the MarkedFigure constructor, with
	 * index 6 being the lock state.
	 */
	private static final String[] figureColumns = { "figure_id",
			"figure_lev", "figure_exp",
			"figure_hp_grouth", "figure_atk_grouth",
			"figure_recover_grouth", "figure_lock_state",
			"figure_synchronized" };

	private static void insertWithSequence(int sequence, MarkedFigure figure, boolean synchronization) {
		if (DebugLog.enabled) {
			DebugLog.debug(
					"FigureDao",
					"addFigure ... sequence is " + sequence + ", id is "
							+ figure.getFigureId() + ", lev is "
							+ figure.getLevel() + ", exp is " + figure.getExp()
							+ ", hpGrouth is " + figure.getHpGrowth()
							+ ", atkGrouth is " + figure.getAtkGrowth()
							+ ", recoverGrouth is "
							+ figure.getRecoverGrowth());
		}
		ContentValues values = new ContentValues();
		values.put("figure_sequence", sequence);
		fillValues(values, figure, synchronization);
		resolver.insert(OnePieceDatabaseHelper.getFigureUri(), values);
	}
	
	public static int insertFigure(MarkedFigure figure) {
		FigureSequence figureSequence = FigureSequence.getInstance();
		// Each call consumes a new sequence from the shared FigureSequence and returns it, so the
		// caller can address the row later.
		int sequence = figureSequence.nextSequence();
		insertWithSequence(sequence, figure, false);
		return sequence;
	}

	public static void updateFigure(int sequence, MarkedFigure figure, boolean synchronization) {
		ContentValues values = new ContentValues();
		fillValues(values, figure, synchronization);
		resolver.update(OnePieceDatabaseHelper.getFigureUri(), values,
				"figure_sequence = ?",
				new String[] { String.valueOf(sequence) });
	}

	/**
	 * Fills every column except figure_sequence, so updateFigure never changes a row's key.
	 * isMarked true is written as 0, and the sync flag is written as 1 when true.
	 */
	private static void fillValues(ContentValues values, MarkedFigure figure, boolean synchronization) {
		values.put("figure_id", figure.getFigureId());
		values.put("figure_lev", figure.getLevel());
		values.put("figure_exp", figure.getExp());
		values.put("figure_hp_grouth", figure.getHpGrowth());
		values.put("figure_atk_grouth", figure.getAtkGrowth());
		values.put("figure_recover_grouth",
				figure.getRecoverGrowth());
		values.put("figure_lock_state", figure.isMarked() ? 0 : 1);
		values.put("figure_synchronized", synchronization ? 1 : 0);
	}

	public static boolean hasFigure(int sequence) {
		boolean result = false;
		Cursor cursor = queryBySequence(sequence);
		try {
			// True when at least one row has this sequence; an exception while moving leaves the
			// result false.
			result = cursor.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return result;
	}

	private static Cursor queryBySequence(int sequence) {
		return resolver.query(OnePieceDatabaseHelper.getFigureUri(), figureColumns,
				"figure_sequence = ? ",
				new String[] { String.valueOf(sequence) }, null);
	}

	public static boolean updateLevel(int sequence, int level) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("figure_lev", level);
		return resolver.update(OnePieceDatabaseHelper.getFigureUri(), contentValues,
				"figure_sequence = ?",
				new String[] { String.valueOf(sequence) }) > 0;
	}

	public static boolean updateExp(int sequence, long exp) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("figure_exp", exp);
		return resolver.update(OnePieceDatabaseHelper.getFigureUri(), contentValues,
				"figure_sequence = ?",
				new String[] { String.valueOf(sequence) }) > 0;
	}
	
	public static boolean saveFigure(int sequence, MarkedFigure figure) {
		if (hasFigure(sequence)) {
			updateFigure(sequence, figure, true);
			// Returns false for an update and true for an insert, so callers can tell whether the
			// row was new.
			return false;
		} else {
			FigureSequence figureSequence = FigureSequence.getInstance();
			// The supplied sequence was not issued by nextSequence, so it is passed to
			// FigureSequence.updateSequence before the insert.
			figureSequence.updateSequence(sequence);
			insertWithSequence(sequence, figure, true);
			return true;
		}
	}

	public static boolean updateLockState(int sequence, boolean lock) {
		ContentValues contentValues = new ContentValues();
		// Uses the same inverted encoding as fillValues: locking writes 0, and getFigure reads 0
		// back as marked.
		contentValues.put("figure_lock_state", lock ? 0 : 1);
		return resolver.update(OnePieceDatabaseHelper.getFigureUri(), contentValues,
				"figure_sequence = ?",
				new String[] { String.valueOf(sequence) }) > 0;
	}

	public static int[] getAllSequences() {
		Cursor cursor = resolver.query(OnePieceDatabaseHelper.getFigureUri(),
				new String[] { "figure_sequence" }, null, null, null);
		// The array is sized from the row count before reading. Rows come in the provider's
		// default order, and if reading throws, any entries not yet filled stay 0.
		int[] result = new int[cursor.getCount()];
		try {
			if (cursor.moveToFirst()) {
				for (int i = 0; i < result.length; i++) {
					result[i] = cursor.getInt(cursor
							.getColumnIndex("figure_sequence"));
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	public static MarkedFigure getFigure(int sequence) {
		MarkedFigure result = null;
		Cursor cursor = queryBySequence(sequence);
		try {
			// Returns null when no row has this sequence; the last constructor argument turns a
			// stored 0 into true.
			if (cursor.moveToFirst()) {
				result = new MarkedFigure(cursor.getLong(cursor
						.getColumnIndex(figureColumns[0])), cursor
						.getInt(cursor.getColumnIndex(figureColumns[1])),
						cursor.getLong(cursor.getColumnIndex(figureColumns[2])),
						cursor.getInt(cursor.getColumnIndex(figureColumns[3])),
						cursor.getInt(cursor.getColumnIndex(figureColumns[4])),
						cursor.getInt(cursor.getColumnIndex(figureColumns[5])),
						cursor.getInt(cursor.getColumnIndex(figureColumns[6])) == 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	public static void deleteAll() {
		resolver.delete(OnePieceDatabaseHelper.getFigureUri(), null, null);
	}
	
	public static boolean deleteFigure(int position) {
		// position is matched against figure_sequence, the same key the other methods use.
		int count = resolver.delete(OnePieceDatabaseHelper.getFigureUri(), "figure_sequence = ?", new String[]{String.valueOf(position)});
		return count > 0;
	}
	
	public static int[] getUnsynchronizedSequences() {
		Cursor cursor = resolver.query(OnePieceDatabaseHelper.getFigureUri(),
				new String[] { "figure_sequence" }, 
				"figure_synchronized=?", 
				new String[]{ String.valueOf(0) }, 
				"figure_sequence");
		int[] result = null;
		try {
			// Rows are sorted by figure_sequence ascending. No matches gives an empty array, while
			// an exception returns null instead.
			result = new int[cursor.getCount()];
			if (cursor.moveToFirst()) {
				for (int i = 0; i < result.length; i++) {
					result[i] = cursor.getInt(cursor
							.getColumnIndex("figure_sequence"));
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			cursor.close();
		}
		return result;
	}
	
	public static boolean markSynchronized(int sequence) {
		ContentValues values = new ContentValues();
		values.put("figure_synchronized", 1);
		String[] selectionArgs = new String[]{String.valueOf(sequence)};
		return resolver.update(OnePieceDatabaseHelper.getFigureUri(), values, "figure_sequence = ?", selectionArgs) > 0;
	}

	public static SequencedFigure[] getUnsynchronizedFigures() {
		SequencedFigure[] result = null;
		Cursor cursor = resolver.query(OnePieceDatabaseHelper.getFigureUri(), 
				new String[]{ "figure_sequence", 
							"figure_id", 
							"figure_lev", 
							"figure_exp", 
							"figure_hp_grouth", 
							"figure_atk_grouth", 
							"figure_recover_grouth" }, 
				"figure_synchronized=?", 
				new String[]{ String.valueOf(0) }, 
				"figure_sequence");
		try {
			int count = cursor.getCount();
			// Unlike getUnsynchronizedSequences, no matching rows gives null here rather than an
			// empty array.
			if (count <= 0) {
				return null;
			}
			result = new SequencedFigure[count];
			if (cursor.moveToFirst()) {
				for (int i = 0; i < result.length; i++) {
					result[i] = new SequencedFigure(cursor.getInt(cursor.getColumnIndex("figure_sequence")), 
							cursor.getLong(cursor.getColumnIndex("figure_id")), 
							cursor.getInt(cursor.getColumnIndex("figure_lev")), 
							cursor.getLong(cursor.getColumnIndex("figure_exp")), 
							cursor.getInt(cursor.getColumnIndex("figure_hp_grouth")), 
							cursor.getInt(cursor.getColumnIndex("figure_atk_grouth")), 
							cursor.getInt(cursor.getColumnIndex("figure_recover_grouth")));
					cursor.moveToNext();
				}
			}
		} finally {
			cursor.close();
		}
		return result;
		
	}
	
}
