/*
 * Popup made of a 768 by 1280 shade, a 710 by 1000 content image and a two-button menu. The invite
 * button gets a TimeSkipTapListener, and the cancel button gets a ClickCallbackListener with the
 * given Refreshable. createInviteCallback returns a BuyFigureCallback tied to this scene and
 * loading dialog. showMessage opens an info dialog whose ReturnListener refers back to this scene
 * and the menu. restoreScene shows the scene again.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.SceneTransition;
import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.protocol.AbstractHandler;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;

public class InviteScene extends SceneTransition {

	public InviteScene(final GameMenuScene home, final Refreshable listener) {
		super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine());
		b shade = new b(0, 0, 768, 1280);
		// width and height are copied from the shade before any child is placed.
		width = shade.h_();
		height = shade.i_();
		shade.a(0, 0, 0, 0.8f);// 设置遮罩阴影

		d content = new d(0, 0, 710, 1000, GrandLineApplication.getTextureRegion("arcane_figure.png"));// 设置内容背景图图片
		LinearLayout menu = new LinearLayout(false, 80);
		menu.addChildAndLayout(createButton("invite_btn.png", createCancelListener(home)), true);// 做内容底部“邀请”按钮
		menu.addChildAndLayout(createButton("cancel_btn.png", new ClickCallbackListener(this, listener)), true);// 做内容底部“取消”按钮
		// x is half of content.h_() minus menu.h_(), and y is a fixed 705.
		menu.e((content.h_() - menu.h_()) / 2, 705);// 把两个按钮放在适当位置上－－两个按钮放到内容上
		setTapListener((e) menu);// 添加到触摸区域也
		content.d(menu);// 添加到弹窗内容上
		content.e((h_() - content.h_()) / 2, (i_() - content.i_()) / 2);// 设置内容背景弹窗的位置
		d(shade);// 添加弹窗遮罩层（背景是阴影）到界面上
		d(content);// 添加弹窗到界面上
	}

	AbstractHandler createInviteCallback(final GameMenuScene home, final LoadableScene loading) {
		return new BuyFigureCallback(this, loading, home);
	}

	private AndButton createButton(String name, AndButtonListener listener) {
		// Every button image is requested at 185 by 100, whatever its name.
		d spr = new d(0, 0, 185, 100, GrandLineApplication.getTextureRegion(name));
		AndButton button = new AndButton(spr.h_(), spr.i_(), spr);
		button.setButtonListener(listener);
		return button;
	}

	private AndButtonListener createCancelListener(final GameMenuScene home) {
		return new TimeSkipTapListener(this, home);
	}

	void showMessage(GameMenuScene home, String message) {
		BaseDialog dialog = new BaseDialog(GrandLineApplication.getInstance().getString(R.string.dialog_info), GrandLineApplication
				.getInstance().getString(R.string.dialog_message, message), false);
		dialog.setListener(new ReturnListener(this, home));
		dialog.close2();
	}

	public void restoreScene() {
		super.show(GrandLineApplication.getInstance().getEngineSettings());
	}
}
