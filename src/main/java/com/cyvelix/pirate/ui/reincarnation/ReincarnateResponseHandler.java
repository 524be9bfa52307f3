/*
 * Handles the server's reply to a reincarnation request and branches on the error code in field
 * 10. On success it updates tasks from the response, may finish the reincarnation guide and start
 * the story board, and then lets the panel apply the result. On failure it corrects local state
 * where the reply says how: gold, the reincarnated figure, or the missing materials. It then
 * closes the loading dialog and shows an error through the panel.
 */
package com.cyvelix.pirate.ui.reincarnation;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.task.TaskManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.ext.DebugLog;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.sip.Transaction;

class ReincarnateResponseHandler extends AbstractHandler {

	final ReincarnationDetailPanel panel;
	private final LoadingDialog request;
	private final Figure tool;
	private final MarkedFigure team;
	/**
	 * The panel builds this handler with its requiredCoins in this slot, and doReincarnate later
	 * passes that value to consumeGold.
	 */
	private final long sequenceId;

	ReincarnateResponseHandler(ReincarnationDetailPanel panel, LoadingDialog request, Figure tool, MarkedFigure team, long sequenceId) {
		this.panel = panel;
		this.request = request;
		this.tool = tool;
		this.team = team;
		this.sequenceId = sequenceId;
	}

	@Override
	public void onOpen(Transaction transaction) {
		panel.showError(request, "发送失败");
	}

	@Override
	public void onClose(Transaction transaction) {
		// Set to true only when this reply completes the second guided reincarnation. It is
		// forwarded through doReincarnate to the next scene.
		boolean playingStory = false;
		// Code 0 is success and codes 1 to 3 get specific handling. Any other value only shows a
		// generic error.
		byte errorCode = transaction.getResponse().getField((byte) 10).getByte();
		if (errorCode == 0) {
			Response response = transaction.getResponse();
			// Field 40 carries the new sequence number that doReincarnate passes to replaceFigure.
			int sequence = response.getField((byte) 40).getInt();
			// Task changes come from the response before the scene switches: field 43 lists
			// removals, fields 44 and 45 list additions with prompts, and fields 46 and 47 carry
			// progress.
			TaskManager.getInstance().removeTasksFromList(response, (byte) 43);
			TaskManager.getInstance().addTasksWithPrompts(response, (byte) 44, (byte) 45);
			TaskManager.getInstance().updateTaskPercents(response, (byte) 46, (byte) 47);

			// Finishes the guide when this is its second reincarnation step
			if (GuideStepManager.getInstance().getCurrentStep() == StoryStage.second_reincarnation
					.getIndex()) {
				// The guide step moves to finish before the story board shows, so the step check
				// cannot match again.
				GuideStepManager.getInstance().updateStep(StoryStage.finish);
				panel.context.getStoryPanel().showBoard();
				playingStory = true;
			}
			panel.doReincarnate(request, tool, sequence, team, sequenceId, playingStory);
		} else if (errorCode == 1) {
			// 金币不足
			long coins = transaction.getResponse().getField((byte) 41).getLong();
			// The gold amount from the server in field 41 replaces the local value, so the next
			// click check compares against it.
			GrandLineApplication.getInstance().getSettingsData().setGold(coins);
			
			if(DebugLog.enabled) {
				DebugLog.debug("ReincarnationPanel", "转生失败，金币不足，当前金币为：" + coins);
			}
			panel.showError(request, "errorCode=" + errorCode);
		} else if (errorCode == 2) {
			// 转生的武将不存在
			GrandLineApplication.getInstance().getUserData().removeFigures(new Figure[] { tool });
			panel.showError(request, "errorCode=" + errorCode);
			
			if(DebugLog.enabled) {
				DebugLog.debug("ReincarnationPanel", "转生失败，需转生的武将不存在，武将sequence为：" + tool.getIndex());
			}
		} else if (errorCode == 3) {
			// 材料武将不存在
			FigureManager manager = GrandLineApplication.getInstance().getUserData();
			// Field 42 lists the sequences of the missing materials. For example, entries 7 and 9
			// are each looked up with getFigure, and both figures are removed in a single
			// removeFigures call.
			ArrayList<CSeq> missingSequences = transaction.getResponse().getList((byte) 42);
			Figure[] removed = new Figure[missingSequences.size()];
			int[] sequences = new int[removed.length];
			for (int i = 0; i < removed.length; i++) {
				sequences[i] = missingSequences.get(i).getInt();
				removed[i] = manager.getFigure(sequences[i]);
			}
			manager.removeFigures(removed);
			panel.showError(request, "errorCode=" + errorCode);
			
			if(DebugLog.enabled) {
				DebugLog.debug("ReincarnationPanel", "转生失败！转生消耗的武将不存在，不存在的sequence为：" + Arrays.toString(sequences));
			}
			return;
		} else {
			panel.showError(request, "errorCode=" + errorCode);
		}
	}

}
