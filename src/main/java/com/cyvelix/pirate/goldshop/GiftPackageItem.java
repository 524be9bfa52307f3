/*
 * Shop row for a gift package, made of a background chosen by the figure's element, price and
 * description labels, an icon that is either a figure card or a gold icon, and the inherited buy
 * button. The constructor builds the background first, which also creates the labels, then the
 * icon, and passes background, icon and button to d in that order. Only a package with a figure,
 * shown with a non-null scene, gets a GiftIconClickListener on its card. getSpriteArray puts the
 * icon ahead of the button whenever a scene is given.
 */
package com.cyvelix.pirate.goldshop;

import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.home.GameMenuScene;

public class GiftPackageItem extends ShopItem {
	private final GiftPackage payItem;
	private final GameMenuScene scene;
	private final org.anddev.andengine.g.a_2 sprite;
	/**
	 * Rectangle built from 160, 6, 268 and 39; its Q(), R(), h_() and i_() place the two price
	 * labels and the description.
	 */
	private static final org.anddev.andengine.d.c.b bounds = new org.anddev.andengine.d.c.b(160.0F, 6.0F, 268.0F, 39.0F);

	public GiftPackageItem(GameMenuScene scene, GiftPackage payItem,
			AndButtonListener listener) {
		super(listener);
		this.scene = scene;
		this.payItem = payItem;

		org.anddev.andengine.d.f.d bg = createBackground();
		this.sprite = createIcon(scene);

		// Arguments are 696 minus the background's h_() and half of 130 minus its i_(), using
		// ShopItem's fixed h_() and i_().
		bg.e(h_() - bg.h_(), (i_() - bg.i_()) / 2.0F);
		this.sprite.e(0.0F, (i_() - this.sprite.i_()) / 2.0F);

		d(bg);
		d(this.sprite);
		d(button);
	}

	/**
	 * A package with a figure gets a FigureCardView built from a FigureInfo for that id, with its
	 * star count set; any other package gets a 112 by 112 gold icon. With a null scene the card
	 * gets no listener, so tapping it does nothing.
	 */
	private org.anddev.andengine.g.a_2 createIcon(GameMenuScene scene) {
		Object spriteObj;
		if (hasFigure()) {
			FigureInfo figureInfo = new FigureInfo(payItem.getFigureId());
			FigureAvatar avatar = new FigureAvatar(figureInfo.getFigureId(), figureInfo.getElement());
			FigureCardView sprite = new FigureCardView(avatar);
			sprite.setStars(figureInfo.getStar());
			if (scene != null)
				sprite.setListener(new GiftIconClickListener(this, scene, figureInfo));
			spriteObj = sprite;
		} else {
			spriteObj = new org.anddev.andengine.d.f.d(0.0F, 0.0F, 112.0F, 112.0F, GrandLineApplication.getTextureRegion("shop_gold_icon.png"));
		}
		return (org.anddev.andengine.g.a_2) spriteObj;
	}

	private void addLabels(org.anddev.andengine.d.a_2 parent) {
		org.anddev.andengine.d.g.b title = new org.anddev.andengine.d.g.b(0.0F, 0.0F, GrandLineApplication.getFont("FONT_ID_TASK_INFO_DESCRIBE"), new StringBuilder().append(getText(R.string.shop_price_title)).append(getText(R.string.common_gold)).toString());
		title.e(bounds.Q(), bounds.R() + (bounds.i_() - title.i_()) / 2.0F);
		parent.d(title);

		// Shows '￥' followed by getMaxCount, which for a GiftPackage is its price.
		org.anddev.andengine.d.g.b val = new org.anddev.andengine.d.g.b(0.0F, 0.0F, GrandLineApplication.getFont("FONT_ID_TASK_INFO_DESCRIBE"), new StringBuilder().append('￥').append(payItem.getMaxCount()).toString());
		val.e(bounds.Q() + bounds.h_() - val.h_(), bounds.R() + (bounds.i_() - val.i_()) / 2.0F);
		parent.d(val);
	}

	private org.anddev.andengine.d.f.d createBackground() {
		String imageFile;
		// The background image follows the figure's element from the attribute table; a package
		// without a figure uses the light background.
		if (hasFigure()) {
			long figure = payItem.getFigureId();
			Element type = GrandLineApplication.getInstance().getTableFacade().figureAttributeTable.getAdType(figure);
			// Any element other than these five throws a RuntimeException naming the type and
			// figure id, which aborts building the row.
			if (type == Element.WOOD)
				imageFile = "shop_wood_bg.png";
			else if (type == Element.FIRE)
				imageFile = "shop_fire_bg.png";
			else if (type == Element.WATER)
				imageFile = "shop_water_bg.png";
			else if (type == Element.LIGHT)
				imageFile = "shop_light_bg.png";
			else if (type == Element.DARK)
				imageFile = "shop_dark_bg.png";
			else
				throw new RuntimeException(new StringBuilder().append("createBg error! ADType not found! type=").append(type).append(", figureId=").append(figure).toString());
		}
		else {
			imageFile = "shop_light_bg.png";
		}

		org.anddev.andengine.d.f.d ch = new org.anddev.andengine.d.f.d(0.0F, 0.0F, 612.0F, 100.0F, GrandLineApplication.getTextureRegion(imageFile));
		// The labels go on the background ch, not on this item.
		addLabels(ch);
		org.anddev.andengine.d.g.b desc = new org.anddev.andengine.d.g.b(0.0F, 0.0F, GrandLineApplication.getFont("FONT_ID_GIFT_PACKAGE_DESC"), payItem.getDesc());
		desc.e(bounds.Q() - 110.0F, bounds.R() + bounds.i_() + (55.0F - desc.i_()) / 2.0F);
		ch.d(desc);
		return ch;
	}

	private boolean hasFigure() {
		// A figure id of -1 marks a package with no figure.
		return payItem.getFigureId() != -1L;
	}

	/**
	 * With a scene the icon comes first, followed by the base array, giving for example [icon,
	 * button]; without a scene only the base array is returned.
	 */
	public org.anddev.andengine.d.d.e[] getSpriteArray() {
		org.anddev.andengine.d.d.e[] sprites;
		if (scene == null) {
			sprites = super.getSpriteArray();
		} else {
			org.anddev.andengine.d.d.e[] old = super.getSpriteArray();
			sprites = new org.anddev.andengine.d.d.e[old.length + 1];
			sprites[0] = sprite;
			System.arraycopy(old, 0, sprites, 1, old.length);
		}
		return sprites;
	}

	public int getPayCode() {
		return payItem.getLevel();
	}

	/**
	 * Always true, so ShopAdapter.runAnimations skips these rows and never casts them to
	 * GoldPackItem.
	 */
	public boolean isRepeatable() {
		return true;
	}
}
