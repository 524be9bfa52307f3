/*
 * Shows a rank's VIP perks as a dialog on the application's scene stack. On top of a background
 * image it draws the rank as tiled digit images placed from badgeRect, and the wrapped perk text
 * placed from bodyRect. A row of two buttons follows: one closes the dialog and opens the gift
 * shop, the other only closes it. Callers build the dialog with the menu scene and the rank, then
 * call show().
 */
package com.cyvelix.pirate.task.list.vip;

import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.b.util.TextWrapper;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.ButtonType;

import org.anddev.andengine.ext.SceneTransition;
import org.anddev.andengine.ext.LongText;

public class VipDetailDialog extends SceneTransition {
	
	/**
	 * Both rects are static and only read, so every instance of the dialog lays out the same way.
	 */
	private static final org.anddev.andengine.d.c.b badgeRect = new org.anddev.andengine.d.c.b(265, 20, 60, 75);
	
	private static final org.anddev.andengine.d.c.b bodyRect = new org.anddev.andengine.d.c.b(0, 110, 620, 500);

	public VipDetailDialog(GameMenuScene page, int rank) {

		super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine());

		org.anddev.andengine.d.f.d content = new org.anddev.andengine.d.f.d(0, 0, 620, 740, GrandLineApplication
				.getTextureRegion("vip_detail_dialog.png"));
		
		width = content.h_();
		height = content.i_();

		d(content);

		// The digit images come from a texture split into ten tiles in one row, matched against
		// GrandLineApplication.DIGITS.
		LongText rankText = new LongText(GrandLineApplication.getTiledTextureRegion(
				"number_vip.png", 10, 1), GrandLineApplication.DIGITS);
		
		// A rank outside 1 to 9 still shows its number here, while getVipDescription returns the
		// error text for it.
		rankText.setLongValue(rank);

		rankText.g(2.0f);

		rankText.e(badgeRect.Q()
				+ (badgeRect.h_() - rankText.h_()) / 2, badgeRect.R()
				+ (badgeRect.i_() - rankText.i_()) / 2);

		d(rankText);

		org.anddev.andengine.d.g.b descriptionView = new org.anddev.andengine.d.g.b(
				0,
				0,
				GrandLineApplication.getFont("FONT_ID_COMMON_TEXT_2"),
				TextWrapper.wrap(getVipDescription(rank), 13));
		
		descriptionView.e(bodyRect.Q()
				+ (bodyRect.h_() - descriptionView.h_()) / 2, bodyRect.R()
				+ (bodyRect.i_() - descriptionView.i_()) / 2);

		d(descriptionView);

		LinearLayout buttonPanel = new LinearLayout(false, 30);

		// The go-to-buy button is added first and close second. Both listeners keep this dialog so
		// they can close it.
		buttonPanel.addChildAndLayout(createButton(R.string.goto_buy, new GotoClickListener(this, page)), true);
		buttonPanel.addChildAndLayout(createButton(R.string.close, new CloseClickListener(this)), true);
		
		float x = (h_() - buttonPanel.h_()) / 2;
		float y = bodyRect.R() + bodyRect.i_() + 15;
		
		buttonPanel.e(x, y);
		
		setTapListener((org.anddev.andengine.d.d.e) buttonPanel);
		
		d(buttonPanel);
	}

	/**
	 * Returns fixed text for ranks 1 through 9. Any other value, including 0 or a negative rank,
	 * gets the error prefix with the rank appended, so 10 gives the prefix followed by 10.
	 */
	private String getVipDescription(int vip) {

		String description = "";

		switch (vip) {
		case 1:
			description = "达到10级免费获得\n获得额外的5个海贼团容量\n每天登录可免费补满一次体力\n每天登录可免费领取4W金币";
			break;
		case 2:
			description = "充值6元或达到15级免费获得\n可以使用快速战斗\n好友上限额外提高5\n强化时有几率出现大成功，获得的经验提高50%\n强化时有几率出现超成功，获得的经验提高100%\n包含VIP1的所有特权";
			break;
		case 3:
			description = "每天登录可免费领取一个强化道具：鸡冠狐狸\n海贼团容量上限额外提高10\n统御力上限额外提高5\n体力上限额外提高10\n每日可以免费使用的自动战斗次数提高到10次\n强化时大成功几率翻倍\n好友上限额外提高10\n包含VIP1~2的所有特权";
			break;
		case 4:
			description = "每天登录可免费领取一个中级强化道具：狮子猪\n海贼团容量上限额外提高15\n统御力上限额外提高8\n好友上限额外提高15\n包含VIP1~3的所有特权";
			break;
		case 5:
			description = "每天登录可免费领取6W金币\n海贼团容量上限额外提高20\n统御力上限额外提高10\n体力上限额外提高15\n好友上限额外提高20\n包含VIP1~4的所有特权";
			break;
		case 6:
			description = "每天登录可免费领取一个高级强化道具：大蛇\n海贼团容量上限额外提高25\n统御力上限额外提高15\n体力上限额外提高20\n好友上限额外提高25\n包含VIP1~5的所有特权";
			break;
		case 7:
			description = "强化时超成功几率翻倍\n强化时大成功几率提高20%\n海贼团容量上限额外提高30\n统御力上限额外提高18\n体力上限额外提高25\n好友上限额外提高30\n包含VIP1~6的所有特权";
			break;
		case 8:
			description = "强化时超成功几率提高2倍\n强化时大成功几率提高40%\n海贼团容量上限额外提高35\n统御力上限额外提高20\n体力上限额外提高30\n好友上限额外提高35\n包含VIP1~7的所有特权";
			break;
		case 9:
			description = "强化时超成功几率提高3倍\n强化时大成功几率提高50%\n海贼团容量上限额外提高40\n统御力上限额外提高25\n体力上限额外提高35\n好友上限额外提高40\n包含VIP1~8的所有特权";
			break;
		default:
			description = "VIP等级错误！VIP=" + vip;
			break;
		}

		return description;
	}

	/**
	 * Both dialog buttons share the btn_4 style and font3; only the label resource and the
	 * listener differ.
	 */
	private AndButton createButton(int viewId, AndButtonListener l) {

		AndButton button = ButtonFactory.createFontButton(ButtonType.btn_4,
				GrandLineApplication.getInstance().getString(viewId),
				FontType.font3);

		button.setButtonListener(l);

		return button;
	}

	public void show() {
		
		// Shows the dialog with the engine settings held by the application.
		show(GrandLineApplication.getInstance().getEngineSettings());
	}
}
