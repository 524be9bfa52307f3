/*
 * Base for shop rows, with a fixed size of 696 by 130, a buy button placed at 530 and given the
 * caller's listener, and a getSpriteArray that subclasses extend. Both a overloads return false.
 */
package com.cyvelix.pirate.goldshop;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.ButtonType;

public abstract class ShopItem extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.g.a_2 {
	private final float labelX = 530.0F;
	/**
	 * As a field initializer, the button exists before this constructor body runs and before any
	 * subclass constructor runs.
	 */
	protected final AndButton button = ButtonFactory.createFontButton(ButtonType.btn_4, getText(R.string.common_buy), FontType.font3);

	public ShopItem(AndButtonListener clickListener) {
		// The second argument is half of 130 minus the button's i_().
		button.e(530.0F, (i_() - button.i_()) / 2.0F);
		button.setButtonListener(clickListener);
	}

	protected String getText(int resId) {
		return GrandLineApplication.getInstance().getString(resId);
	}

	public boolean a(float pX, float pY) {
		return false;
	}

	public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public org.anddev.andengine.d.d.e[] getSpriteArray() {
		return new org.anddev.andengine.d.d.e[] { button };
	}

	public abstract int getPayCode();

	public abstract boolean isRepeatable();

	public float h_() {
		return 696.0F;
	}

	public float i_() {
		return 130.0F;
	}
}
