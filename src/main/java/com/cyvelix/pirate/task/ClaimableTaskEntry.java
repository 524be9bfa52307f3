/*
 * Task row with a claim button that requests the task's prize and, on a successful reply, applies
 * every listed reward to player, figure and action state. It then updates TaskManager's task lists
 * and shows a summary dialog. Control runs onPress, then claimTask, which calls sendGetTaskPrize
 * with the handler from createCallback; that handler's onClose calls showRewards, which loops
 * through appendReward, with parseFigure or applyTaskUpdate for figure and wanted prizes. The
 * LoadingDialog created in claimTask is shared with the handler, which closes it on open and again
 * on each outcome. An energy prize is refused before any request while energy is full.
 */
package com.cyvelix.pirate.task;

import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.TouchAdapter;
import org.anddev.andengine.ext.TouchableRectangle;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.guide.upgrade.ReincarnationButton;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.action.ActionData;
import com.cyvelix.pirate.stage.PrizeType;
import com.cyvelix.pirate.stats.RewardSource;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.ui.DialogListener;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import java.util.ArrayList;

public class ClaimableTaskEntry extends BaseTaskEntry{
	/**
	 * The row's only tappable control, returned by getButtons so that TaskEntry can register it
	 * for taps.
	 */
	private final TouchableRectangle claimButton;
	/**
	 * Menu scene that the reward dialog's story scene and the guide button are pushed onto.
	 */
	final GameMenuScene scene;
	
	/**
	 * Builds the response handler for one claim. Every branch of onClose calls dialog.close(); for
	 * code 0 the call happens inside showRewards.
	 */
	private AbstractHandler createCallback(final LoadingDialog dialog,final int taskId){
		return new AbstractHandler() {
			@Override
			public void onOpen(Transaction sip) {
				// The loading dialog is closed as soon as the transaction opens, and a connecting
				// toast replaces it.
				dialog.close();
				GrandLineApplication.getInstance().showToastResource(R.string.connecting_server);
			}
			@Override
			public void onClose(Transaction sip) {
				StatusCode status=sip.getResponse().getStatus();
				if (status == StatusCode.OK) {
					Response response=sip.getResponse();
					// Field 10 of an OK response picks the outcome: 0 applies the rewards, 1
					// stores a prompt through showRewardTip, and any other value only toasts that
					// code.
					byte code=response.getByte((byte)10);
					if(code==0){
						showRewards(response,taskId,dialog);
						// The guide moves from the task step to the combine step only after a
						// successful claim; at any other step it is left unchanged.
						if(GuideStepManager.getInstance().getCurrentStep()==StoryStage.task.getIndex())
						{
							GuideStepManager.getInstance().updateStep(StoryStage.combine);
						}
					} else if(code==1){
						dialog.close();
						showRewardTip(response, taskId, code);
					}else{
						dialog.close();
						GrandLineApplication.getInstance().showToast(R.string.get_task_reward_error, new Object[]{code});
					}
				}else{
					dialog.close();
					GrandLineApplication.getInstance().showToast(R.string.finish_task_failure, new Object[]{status.getCode()});
				}
				
			}
		};
	}
	public ClaimableTaskEntry(final GameMenuScene scene, final int taskId, String name, String describe){
		super(name, describe);
		this.scene=scene;
		claimButton=new TouchableRectangle(new org.anddev.andengine.d.f.d(0, 0, 105, 58, GrandLineApplication.getTextureRegion("finish_task_btn.png")));
		claimButton.e(this.h_()-claimButton.h_()-30, (this.i_()-claimButton.i_())/2);
		claimButton.setListener(new TouchAdapter(){
			@Override
			public void onPress(org.anddev.andengine.d.e.a_2 event) {
				GrandLineApplication.playSoundEffect("tap.ogg");
				// An energy prize is refused locally while energy is full: an info dialog is shown
				// and no request is sent.
				if(PrizeTable.getInstance().getPrizeType(taskId)==PrizeType.energy&&GamePlayerManager.getInstance().isEnergyFull()){
					new InfoDialog(R.string.energy_full).close2();
				}else{
					claimTask(taskId);
				}
			}
		});
		d(claimButton);
	}
	/**
	 * Reads fields 21 to 26 into a MarkedFigure with its last flag false, then registers it with
	 * FigureManager under the id from field 20 and returns what addFigure returns. The prize value
	 * plays no part here, so several figure prizes in one response would all read the same fields.
	 */
	private Figure parseFigure(Response response) {
		long shapeId= response.getSeq((byte)21).getLong();
		int shape=response.getSeq((byte)22).getInt();
		long size= response.getSeq((byte)23).getLong();
		int scale= response.getSeq((byte)24).getInt();
		int i_index= response.getSeq((byte)25).getInt();
		int t_index= response.getSeq((byte)26).getInt();
		MarkedFigure fInfo=new MarkedFigure(shapeId,shape,size,scale,i_index,t_index,false);
		int figureId= response.getSeq((byte)20).getInt();
		return FigureManager.getInstance().addFigure(figureId,fInfo);
	}
	/**
	 * The request is sent before dialog.createScene(). If the network is unavailable, it is skipped
	 * and only a toast appears.
	 */
	private void claimTask(final int taskId) {
		LoadingDialog dialog = new LoadingDialog();
		try {
			SendRequestManagerHolder.getInstance().sendGetTaskPrize(taskId, createCallback(dialog,taskId),new MessageListener(dialog));
			dialog.createScene();
		} catch (NetworkUnavailableException e) {
			GrandLineApplication.getInstance().showToastResource(R.string.error_network_unvavilable);
		}
	}
	/**
	 * The code 1 path toasts the code like the generic error, and also stores the prompt string
	 * from field 16 against the task in TaskManager.
	 */
	private void showRewardTip(Response response, final int taskId, int code) {
		GrandLineApplication.getInstance().showToast(R.string.get_task_reward_error, new Object[]{code});
		String prompt=response.getSeq((byte)16).getString();
		TaskManager.getInstance().addPrompt(taskId, prompt);
	}
	/**
	 * Types in list 11 and values in list 12 are paired by index. The loop length comes from list
	 * 11, so list 12 needs at least as many items. All rewards are applied before the task lists
	 * change.
	 */
	private void showRewards(Response response, final int taskId, LoadableScene dialog) {
		ArrayList<CSeq> typeSeqs=response.getList((byte)11);
		ArrayList<CSeq> valueSeqs=response.getList((byte)12);
		int size=typeSeqs.size();
		StringBuffer buffer = new StringBuffer();
		for(int i=0;i<size;i++){
			PrizeType type=PrizeType.fromValue(typeSeqs.get(i).getInt());
			long value=valueSeqs.get(i).getLong();
			appendReward(buffer, response, type, value);
		}
		// After the rewards, the claimed task is removed, then the tasks listed in field 13 are
		// removed and the tasks from fields 14 and 15 are added with prompts, all through
		// TaskManager.
		TaskManager.getInstance().removeTask(taskId);
		TaskManager.getInstance().removeTasksFromList(response, (byte)13);
		TaskManager.getInstance().addTasksWithPrompts(response, (byte)14, (byte)15);
		// The loading dialog closes here, before any reward dialog, even when no reward text was
		// built.
		dialog.close();
		// Nothing is shown when no reward added text, for example when the only prize is a wanted
		// prize.
		if(buffer.length()>0)
		{
			String prompt=GrandLineApplication.getInstance().getString(R.string.get_task_reward)+buffer.toString();
			// drop the trailing separator
			prompt=prompt.substring(0, prompt.length()-1);
			// Before the finish guide step, the reward dialog opens over a story scene and its
			// listener then points the guide at the myFigures button. After that step a plain
			// InfoDialog is used and the scene is left as it is.
			if(GuideStepManager.getInstance().getCurrentStep()!=StoryStage.finish.getIndex()){
				BaseDialog rewardDialog=new BaseDialog(prompt,false);
				scene.onScenePush(SceneAdapter.of(scene));
				rewardDialog.setListener(new DialogListener(){
					@Override
					public void onPositive(DialogController shownDialog) {
						shownDialog.close();
						scene.onScenePush(new ReincarnationButton(scene, R.string.myFigures));
					}
				});
				rewardDialog.close2();
			}else{
				InfoDialog _d=new InfoDialog(prompt);
				_d.close2();
			}
		}
	}
	/**
	 * Applies one prize to game state and appends its text followed by a full-width comma. A
	 * wanted prize changes state without adding text, and a type matching no branch does nothing.
	 */
	private void appendReward(StringBuffer buffer, Response response,PrizeType type, long value) {
		if(type==PrizeType.gold_coin){
			GamePlayerManager.getInstance().addGold(value);
			buffer.append(GrandLineApplication.getInstance().getString(R.string.reward_gold, value)).append("，");
		}else if(type==PrizeType.gold_bar){
			GamePlayerManager.getInstance().addMoney(value);
			buffer.append(GrandLineApplication.getInstance().getString(R.string.reward_goldbar, value)).append("，");
			GrandLineApplication.getInstance().getSoundManager().recordIncome(value, RewardSource.finish_task.getLabel());
		}else if(type==PrizeType.figure){
			// The value is not used for a figure; the figure is built from response fields and its
			// name goes into the text.
			Figure fInfo=parseFigure(response);
			buffer.append(GrandLineApplication.getInstance().getString(R.string.reward_figure, fInfo.getName())).append("，");
		}else if(type==PrizeType.friend_point){
			GamePlayerManager.getInstance().addFriendship(value);
			buffer.append(GrandLineApplication.getInstance().getString(R.string.reward_friendpoint, value)).append("，");
		}else if(type==PrizeType.wanted){
			applyTaskUpdate(response);
		}else if(type==PrizeType.exp){
			// The new level and experience come from fields 31 and 32; value is only shown in the
			// message.
			int newLevel = response.getSeq((byte)31).getInt();
			long newExp = response.getSeq((byte)32).getLong();
			GamePlayerManager.getInstance().setLevel(newLevel);
			GamePlayerManager.getInstance().setExpWithLevelCheck(newExp);
			buffer.append(GrandLineApplication.getInstance().getString(R.string.reward_exp, value)).append("，");
		}else if(type==PrizeType.energy){
			// Energy and container values are narrowed to int, so a value above Integer.MAX_VALUE
			// wraps around.
			GamePlayerManager.getInstance().recoverEnergy((int)value);
			buffer.append(GrandLineApplication.getInstance().getString(R.string.reward_energy, value)).append("，");
		}else if(type==PrizeType.extend_contain){
			FigureManager.getInstance().addFigureNum((int)value);
			buffer.append(GrandLineApplication.getInstance().getString(R.string.reward_extend_contain, value)).append("，");
		}
	}
	/**
	 * Handles a wanted prize: registers the figure from the response and passes the figure stored
	 * under field 20 to TaskManager.notifyListeners. It then replaces ActionData's count (field
	 * 27), free flag and its name and number arrays.
	 */
	private void applyTaskUpdate(Response response) {
		parseFigure(response);
		int wantedFigureId=response.getSeq((byte)20).getInt();
		TaskManager.getInstance().notifyListeners(FigureManager.getInstance().getFigure(wantedFigureId));
		ActionData actionData=ActionData.getInstance();
		actionData.setActionCount(response.getNumber((byte)27));
		byte isFree=response.getByte((byte)28);
		// Field 28 equal to 1 sets free gain; any other byte clears it.
		actionData.setFreeGain(isFree==(byte)1);
		ArrayList<CSeq> actionNames=response.getList((byte)29);
		ArrayList<CSeq> actionNumbers=response.getList((byte)30);
		// Names from list 29 and numbers from list 30 are paired by index, and the length comes
		// from list 29.
		int length=actionNames.size();
		String[] an=new String[length];
		int[] anums=new int[length];
		for(int i=0;i<length;i++)
		{
			an[i]=actionNames.get(i).getString();
			anums[i]=actionNumbers.get(i).getInt();
		}
		actionData.setNames(an);
		actionData.setNumbers(anums);
	}

	@Override
	public void setProgress(String progress) {}
	@Override
	public org.anddev.andengine.d.d.e[] getButtons() {
		return new org.anddev.andengine.d.d.e[]{claimButton};
	}
}
