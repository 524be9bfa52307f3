/*
 * Runs a match-three board of six columns by five rows of 128-unit cells. A touch picks a gem, and
 * dragging into other cells swaps it along the path; release, or a timeout in PanelUpdater, ends
 * the move through endTouch. startEliminate then loops: matching indices fade after a delay, each
 * finished fade clears its cell, and when pendingEliminations reaches zero the check repeats after
 * 0.4. With no match, onBoardSettled drops new gems, and the last landing counted by pendingAdds
 * restarts the check. When nothing is left to match or fall, sprites are resynced with the board
 * and the listener gets onPopFinished.
 */
package com.cyvelix.pirate.gem;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import com.cyvelix.b.util.ArrayUtil;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.GemMoveListener;
import com.cyvelix.pirate.battle.GemType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.ext.DebugLog;

public class GemPanel extends org.anddev.andengine.d.c.b {

	private final org.anddev.andengine.d.f.a_2 hourglass;

	/**
	 * One GemSprite per board index; tasks in this package read and replace the entries directly.
	 */
	final GemSprite[] gems;
	/**
	 * Seconds a drag may last after its first swap, checked by PanelUpdater; it starts at 5 and
	 * setTimeLimit can change it.
	 */
	float timeLimit;
	/**
	 * When true, an endTouch caused by a timeout or a thaw passes false, so no match check starts
	 * from there.
	 */
	final boolean hasTimer;

	/**
	 * Board index under the finger; onTouchMove moves it to each new cell after swapping.
	 */
	private int selected;

	/**
	 * Gems still fading in the current elimination round; eliminate sets it and EliminateStepTask
	 * counts it down.
	 */
	int pendingEliminations;

	/**
	 * Falling gems that have not landed yet; spawnGems raises it and AddGemTask lowers it.
	 */
	int pendingAdds;

	boolean touching;

	/**
	 * Set when a match round is scheduled; cleared right after onPopFinished has reported it.
	 */
	private boolean eliminating = false;

	/**
	 * While frozen, a released touch ends without a match check, and PanelUpdater counts
	 * frozenTime down in seconds.
	 */
	boolean frozen = false;

	float frozenTime = 0;

	private final org.anddev.andengine.d.c.b hintOverlay;

	final GemBoard board;

	final org.anddev.andengine.d.a_2 gemLayer = new org.anddev.andengine.d.a_2();

	private final org.anddev.andengine.d.a_2 swapLayer;

	private final org.anddev.andengine.d.a_2 effectLayer;

	private final org.anddev.andengine.d.a_2 frontLayer;

	final EnergyBar cursor;

	/**
	 * Set by the first swap of a drag; it starts the elapsed clock in PanelUpdater, and endTouch
	 * resets both fields.
	 */
	boolean moved;

	float elapsed;

	/**
	 * Cleared by a swap or a freeze; onBoardSettled reports to the listener only when it finds
	 * this false, then sets it again, so each stretch of activity is reported once.
	 */
	private boolean idle = true;

	private boolean inputEnabled = true;

	/**
	 * The board must be assigned before gems is sized, because the length comes from
	 * board.getLastIndex(); a last index of 29 gives 30 sprites. The per-frame updater is
	 * registered last, after the sprites exist.
	 */
	public GemPanel(GemBoard board, boolean hasTimer) {
		super(0.0f, 0.0f, 768.0f, 640.0f);
		swapLayer = new org.anddev.andengine.d.a_2();
		effectLayer = new org.anddev.andengine.d.a_2();
		frontLayer = new org.anddev.andengine.d.a_2();

		cursor = new EnergyBar();

		timeLimit = 5;
		this.c(0.0f);

		hintOverlay = new org.anddev.andengine.d.c.b(0.0f, 0.0f, this.h_(), this.i_());
		hintOverlay.a(0.0f, 0.0f, 0.0f);
		hintOverlay.c(0.75f);
		frontLayer.d(hintOverlay);

		hourglass = new org.anddev.andengine.d.f.a_2(0.0f, 0.0f, GrandLineApplication
				.getTiledTextureRegion("sandglass.png", 9, 2));
		updateHourglass();

		d(gemLayer);
		d(swapLayer);
		d(effectLayer);
		d(frontLayer);
		swapLayer.d(cursor);
		this.board = board;
		this.hasTimer = hasTimer;
		gems = new GemSprite[board.getLastIndex() + 1];
		initGems();
		startUpdate();
	}

	/**
	 * Each moving copy gets one of these aimed from its own x and y to the other copy's, so the
	 * two cross; MoveEndAction then releases the copy and runs the follow-up.
	 */
	private org.anddev.andengine.d.b.l createSwapAction(final org.anddev.andengine.d.f.d gem,
			final org.anddev.andengine.d.f.d swapped, final Runnable runnable) {

		return new org.anddev.andengine.d.b.l(0.1f, gem.Q(), swapped.Q(), gem.R(), swapped
				.R(), new MoveEndAction(this, gem, runnable));
	}

	private EmptyModifierListener createAddGemAction(org.anddev.andengine.d.f.d gem, int index) {
		return new AddGemAction(this, index, gem);
	}

	/**
	 * For each column in the fall map, every GemFall gets a new sprite at column*128 and
	 * fromRow*128, which falls to toRow*128. Its AddGemAction carries the landing index, so
	 * fromRow 0 to toRow 2 in column 4 starts at (512, 0), ends at y 256 and lands on
	 * board.indexOf(2, 4). pendingAdds goes up before each fall is started.
	 */
	private void spawnGems(Map fallMap) {
		Integer[] columns = (Integer[]) fallMap.keySet().toArray(new Integer[] {});
		for (int column : columns) {
			GemFall[] falls = (GemFall[]) fallMap.get(column);
			for (int i = falls.length - 1; i >= 0; i--) {
				GemFall fall = falls[i];
				pendingAdds++;
				org.anddev.andengine.d.f.d gem = GrandLineApplication
						.getInstance().getTexture(fall.getType());
				gem.e(fall.getColumn() * 128.0f, fall.getFromRow() * 128.0f);
				org.anddev.andengine.d.b.n fallAction = new org.anddev.andengine.d.b.n(
						0.4f,
						gem.R(),
						fall.getToRow() * 128.0f,
						createAddGemAction(gem,
								board.indexOf(fall.getToRow(), fall.getColumn())));
				gem.a(fallAction);
				gemLayer.d(gem);
			}
			// The column's existing cell sprites are handed back through a RecycleColumnTask once
			// all of that column's falls have started; AddGemTask later gives each landing cell a
			// fresh sprite.
			recycleColumn(column);
		}
	}

	private void playEffect(org.anddev.andengine.d.f.a_2 effect) {
		effect.g(1.2f);
		effect.a(100L, 0, new EffectDoneAction(this,
				effect));
		effectLayer.d(effect);
	}

	private void recycleColumn(int column) {
		GrandLineApplication.getInstance().getEngine().a(new RecycleColumnTask(this, column));
	}

	/**
	 * The index is the board index of the gem to clear once its fade finishes.
	 */
	private EmptyModifierListener createEliminateAction(int index) {
		return new EliminateStepAction(this, index);
	}

	/**
	 * Only startEliminate calls this, and only with a non-empty array; the gem type reported to
	 * the listener is read from the first index. pendingEliminations is set to the full count
	 * before any fade is started.
	 */
	void eliminate(int[] indices) {
		GemType type = GemType.fromId(board.getGemType(indices[0]));
		if (listener != null) {
			listener.onGemPopping(indices, type);
		}
		pendingEliminations = indices.length;
		playEliminateEffects(indices);
		for (int i = indices.length - 1; i >= 0; i--) {
			int index = indices[i];
			gems[index].applyModifier((new org.anddev.andengine.d.b.s(0.2f, 1.0f, 0.0f,
					createEliminateAction(index))));
		}
	}

	/**
	 * With matches it schedules eliminate after the delay; with none it moves on to falls or to
	 * finishing. Touch ends and landings pass 0, and a finished elimination round passes 0.4.
	 */
	void startEliminate(float delay) {
		int[] indices = board.getMatchingIndices();
		if (indices.length > 0) {
			eliminating = true;
			a(new org.anddev.andengine.d.b.b(delay,
					new EliminateDelayAction(this, indices)));
		} else {
			onBoardSettled();
		}
	}

	/**
	 * Returns each row from 0 to 4 that holds more than two of the indices. For example, three
	 * indices in row 1 plus one in row 3 give [1].
	 */
	private int[] findMatchedRows(int[] indices) {
		List inputList = new ArrayList();
		for (int i = 0; i < indices.length; i++) {
			inputList.add(Integer.valueOf(indices[i]));
		}
		List rows = new ArrayList();
		List temp = new ArrayList();
		for (int i = 0; i < 5; i++) {
			temp.clear();
			for (int j = 0; j < inputList.size(); j++) {
				int input = ((Integer) inputList.get(j)).intValue();
				if (board.getRow(input) == i) {
					temp.add(Integer.valueOf(input));
				}

			}
			if (temp.size() > 2) {
				rows.add(Integer.valueOf(i));
				for (int j = 0; j < temp.size(); j++) {
					int input = ((Integer) temp.get(j)).intValue();
					inputList.remove(Integer.valueOf(input));
				}
			}
		}
		Integer[] result = (Integer[]) rows.toArray(new Integer[] {});
		return ArrayUtil.toIntArray(result);
	}

	/**
	 * Same grouping as findMatchedRows, but for columns 0 to 5; the list named rows holds column
	 * numbers.
	 */
	public int[] findMatchedColumns(int[] indices) {
		List inputList = new ArrayList();
		for (int i = 0; i < indices.length; i++) {
			inputList.add(Integer.valueOf(indices[i]));
		}
		List rows = new ArrayList();
		List temp = new ArrayList();
		for (int i = 0; i < 6; i++) {
			temp.clear();
			for (int j = 0; j < inputList.size(); j++) {
				int input = ((Integer) inputList.get(j)).intValue();
				if (board.getColumn(input) == i) {
					temp.add(Integer.valueOf(input));
				}

			}
			if (temp.size() > 2) {
				rows.add(Integer.valueOf(i));
				for (int j = 0; j < temp.size(); j++) {
					int input = ((Integer) temp.get(j)).intValue();
					inputList.remove(Integer.valueOf(input));
				}
			}
		}
		Integer[] result = (Integer[]) rows.toArray(new Integer[] {});
		return ArrayUtil.toIntArray(result);
	}

	/**
	 * Each cell starts with a sprite of the board's type at its row and column and is attached to
	 * the gem layer.
	 */
	private void initGems() {
		for (int i = gems.length - 1; i >= 0; i--) {
			gems[i] = new GemSprite(board.getGemType(i));
			gems[i].moveTo(board.getRow(i), board.getColumn(i));
			gems[i].attachTo(gemLayer);
		}
	}

	/**
	 * With no falls left, only the first call after activity resyncs sprites and reports
	 * onPopFinished, passing whether a match round ran; while idle, later calls do nothing.
	 * eliminating is cleared only when a listener is set.
	 */
	private void onBoardSettled() {
		Map fallMap = board.computeFalls();
		if (fallMap.isEmpty()) {
			if (!idle) {
				idle = true;
				syncGems();
				if (listener != null) {
					listener.onPopFinished(eliminating);
					eliminating = false;
				}
			}
		} else {
			spawnGems(fallMap);
		}
	}

	/**
	 * Any cell whose sprite type differs from the board gets a ReplaceSpriteTask through
	 * attachReplacing. GemSprite.index changes only when that task runs, not during this loop.
	 */
	private void syncGems() {
		for (int i = board.getLastIndex(); i >= 0; i--) {
			if (gems[i].getIndex() != board.getGemType(i)) {
				gems[i].attachReplacing(gemLayer, board.getGemType(i));
			}
		}
	}

	private void startUpdate() {
		a(new PanelUpdater(this));
	}

	final void updateHourglass() {
		hourglass.b(frozen);
		if (frozen) {
			hourglass.a(80L);
		} else {
			hourglass.f();
		}
	}

	/**
	 * Column 2 gives 2*128+64 = 320, the middle of that cell.
	 */
	public float getColumnCenterX(int index) {
		return board.getColumn(index) * 128 + 64;
	}

	/**
	 * The order matters. Both cells first get the other's type through attachReplacing, and then
	 * the two moving copies are made. createSprite reads each GemSprite's index, and
	 * attachReplacing does not change that index itself; only its task does. The board is swapped
	 * last, using the two values read at the start. listener must be set, because onMoveStarted is
	 * called without a null check.
	 */
	public void swapGems(int first, int second) {
		listener.onMoveStarted();
		GrandLineApplication.playSoundEffect("stone_mv.ogg");
		int firstValue = board.getGemType(first);
		int secondValue = board.getGemType(second);
		gems[first].attachReplacing(gemLayer, secondValue);
		gems[second].attachReplacing(gemLayer, firstValue);
		org.anddev.andengine.d.f.d firstGem = gems[first].createSprite();
		org.anddev.andengine.d.f.d secondGem = gems[second].createSprite();
		swapLayer.d(firstGem);
		swapLayer.d(secondGem);
		// The copy leaving the first cell restores that cell's full scale when it arrives. The
		// copy leaving the second cell dims it, since the finger is now there.
		firstGem.a(createSwapAction(firstGem, secondGem, new ResetScaleTask(this,
				first)));
		secondGem.a(createSwapAction(secondGem, firstGem, new DimTask(this, second)));
		board.swapGems(first, second, firstValue, secondValue);

	}

	public void updateGemBoard(int[] gems) {
		board.setGems(gems);
		syncGems();
	}

	private GemMoveListener listener;

	public void setListener(GemMoveListener listener) {
		this.listener = listener;
	}

	/**
	 * The selected gem returns to full scale and the cursor's b_ is called whether or not the move
	 * counts. Only a finished move reports onMoveFinished and starts a match check.
	 */
	public void endTouch(boolean finished) {
		touching = false;
		moved = false;
		elapsed = 0;
		if (finished) {
			if(listener != null) {
				listener.onMoveFinished();
			}
			startEliminate(0);
		}
		gems[selected].resetScale();
		cursor.b_();
	}

	/**
	 * While input is enabled, the event is always marked as handled and is routed by its f, h and
	 * g tests to onTouchDown, onTouchMove or onTouchUp. Moves and ups count only while touching,
	 * and y is passed minus this panel's R. With input disabled, the base class answers instead.
	 */
	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 event, float X, float Y) {
		boolean processed = true;
		if (inputEnabled) {
			float x = event.b();
			float y = event.c();
			if (event.f()) {
				if(a(x, y)) {
					this.onTouchDown(x, y-this.R());
				}
				
			} else if (event.h() && touching) {
				if(a(x, y)) {
					this.onTouchMove(x, y-this.R());
				}
			} else if (event.g()  && touching) {
				this.onTouchUp();
			}
		} else {
			processed = super.a(event, X, Y);
		}
		return processed;
	}

	/**
	 * The chosen gem is dimmed, and the cursor takes its type and is placed 64 above the gem's y.
	 */
	public void onTouchDown(float x,float y) {
		touching = true;
		selected = getIndexAt(x, y);
		gems[selected].dim();
		if (DebugLog.enabled) {
			DebugLog.debug(
					"GemPanel",
					"on area touched ... action down, index is " + selected
							+ "(x,y) is (" + x + "," + y + "}");
		}
		cursor.loadGem(board.getGemType(selected));
		cursor.e(gems[selected].getX(),
				gems[selected].getY() - 64);
	}

	/**
	 * Unlike getColumnCenterX, this adds the panel's own R offset.
	 */
	public float getRowCenterY(int index) {
		return board.getRow(index) * 128 + 64 + this.R();
	}

	/**
	 * While frozen, the touch never triggers a check. Otherwise a match check runs only if the
	 * board is not idle, that is, after a swap or freeze since it last settled.
	 */
	public void onTouchUp() {
		if (DebugLog.enabled) {
			DebugLog.debug("GemPanel", "on area touched ... anction up");
		}
		if (frozen) {
			endTouch(false);
		} else {
			endTouch(!idle ? true : false);
		}
	}

	/**
	 * Crossing into another cell swaps the held gem with that cell's gem, so a drag across three
	 * cells makes two swaps and the held gem travels along the path.
	 */
	public void onTouchMove(float x, float y) {
		cursor.e(x - 64, y - 64);
		int cursection = getIndexAt(x, y);
		if (selected != cursection) {
			idle = false;
			moved = true;
			swapGems(selected, cursection);
			selected = cursection;
		}
	}

	public void swapBoard(int first, int second) {
		board.replaceGem(first, second);
		syncGems();
	}

	/**
	 * Rows and columns are found independently from the same indices, so an L of three in a row
	 * and three in a column plays both a row strip and a column strip.
	 */
	public void playEliminateEffects(int[] indices) {
		int[] rowsMatched = findMatchedRows(indices);
		int[] columnsMatched = findMatchedColumns(indices);
		for (int i = 0; i < rowsMatched.length; i++) {
			org.anddev.andengine.d.f.a_2 effect = new org.anddev.andengine.d.f.a_2(0.0f, 0.0f, 635.0f, 150.0f,
					GrandLineApplication.getTiledTextureRegion(
							"eliminate_effect.png", 1, 6));
			effect.e((this.h_() - effect.h_()) / 2, rowsMatched[i]
					* 128 + (128 - effect.i_()) / 2);
			playEffect(effect);
		}

		// Column effects reuse the horizontal strip, rotated upright
		for (int i = 0; i < columnsMatched.length; i++) {
			org.anddev.andengine.d.f.a_2 effect = new org.anddev.andengine.d.f.a_2(0.0f, 0.0f, 635.0f, 150.0f,
					GrandLineApplication.getTiledTextureRegion(
							"eliminate_effect.png", 1, 6));
			effect.f(90.0f);
			effect.f(0.0f, effect.i_());
			effect.e(columnsMatched[i] * 128
					+ (128 - effect.i_()) / 2, -effect.J()
					+ (this.i_() - effect.h_()));
			playEffect(effect);
		}

	}

	/**
	 * For example, y = 256 gives row 1 rather than 2, while y = 300 gives row 2.
	 */
	public int getIndexAt(float x, float y) {
		// A coordinate lying exactly on a cell border belongs to the cell before it
		int row = ((y % 128 > 0) || (y == 0)) ? (int) (y / 128) : (int) (y / 128 - 1);
		int column = ((x % 128 > 0) || (x == 0)) ? (int) (x / 128) : (int) (x / 128 - 1);
		return board.indexOf(row, column);
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void setTimeLimit(float timeLimit) {
		this.timeLimit = timeLimit;
	}

	public void disableInput() {
		inputEnabled = false;

	}

	/**
	 * Clearing idle means the next settle reports onPopFinished, and the thaw in PanelUpdater ends
	 * the touch.
	 */
	public void freeze(float secs) {
		frozen = true;
		idle = false;
		frozenTime = secs;
		updateHourglass();
	}

	public void showHint() {
		hintOverlay.b(true);
	}

	public void hideHint() {
		hintOverlay.b(false);
	}

	public org.anddev.andengine.d.f.a_2 getHourglass() {
		return hourglass;
	}

	public int[] getValidIndices() {
		return board.getGems();
	}

	public void onTouchCancel() {
		onTouchUp();
	}

	/**
	 * Six columns, matching the stride of six that RecycleColumnTask walks through gems.
	 */
	public void recycleAllColumns() {
		for (int i = 0; i < 6; i++) {
			recycleColumn(i);
		}
	}

}
