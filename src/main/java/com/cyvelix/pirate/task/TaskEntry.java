/*
 * Wraps one TaskData in a list row. Builtin tasks get a ClaimableTaskEntry and others a
 * ProgressTaskEntry. The left icon is a FigureAvatar when the task rewards a figure, otherwise the
 * task type's icon. Width is fixed at 710 and height is the larger of body.i_() and icon.i_();
 * then any buttons of the body get tap listeners on this container.
 */
package com.cyvelix.pirate.task;

import org.anddev.andengine.ext.ViewContainer;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.stage.FigureTable;

public class TaskEntry extends ViewContainer {

	private final TaskData data;
	private final BaseTaskEntry body;
	public TaskEntry(GameMenuScene ui, final TaskData data) {
		this.data=data;
		if(data.isBuiltin())
		{
			body=new ClaimableTaskEntry(ui, data.getId(), data.getName(), data.getDescription());
		}else{
			body=new ProgressTaskEntry(data.getName(), data.getDescription(),data.getProgress());
		}
		long figureId=this.data.getFigureId();
		org.anddev.andengine.g.a_2 icon=null;
		if(figureId==-1){
			icon = new org.anddev.andengine.d.f.d(0, 0, 117, 119, GrandLineApplication.getTextureRegion(data.getIconPath()));
		}else{
			FigureTable table = GrandLineApplication.getInstance().getTableFacade().figureAttributeTable;
			icon = new FigureAvatar(figureId,table.getAdType(figureId));
		}
		// width and height of the entry
		width=710;
		height=Math.max(body.i_(), icon.i_());

		body.e((this.h_()-body.h_())/2, (this.i_()-body.i_())/2);
		icon.e(0, (this.i_()-icon.i_())/2);
		d(body);
		d(icon);
		// A null result here means the body has no buttons; ProgressTaskEntry returns null, so
		// only claimable rows register taps.
		if(body.getButtons()!=null)
		{
			org.anddev.andengine.d.d.e[] bs=body.getButtons();
			for (org.anddev.andengine.d.d.e region : bs) {
				this.setTapListener(region);
			}
		}
	}
	public void updateProgress(String progress) {
		body.setProgress(progress);
	}
	public int getId() {
		return data.getId();
	}
	public boolean isBuiltin() {
		return data.isBuiltin();
	}
	

}
