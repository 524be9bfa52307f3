/*
 * A touchable 710 by 126 panel with one centred title label. The label comes either from
 * TextFactory or from a map manager font.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TextFactory;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;
import org.anddev.andengine.ext.TouchableRectangle;

public class MenuPanel extends TouchableRectangle {

	private final org.anddev.andengine.g.a_2 label;

	public MenuPanel(String title) {
		this(title, true);
	}

	/**
	 * With single true the label is TextFactory text in font1; with false it uses the map
	 * manager's FONT_ID_MENU_TEXT font.
	 */
	public MenuPanel(String title, boolean single) {
		super(new d(0, 0, 710, 126,
				GrandLineApplication.getTextureRegion("panel_menu_bg.png")));

		if(single)
		{
			label = TextFactory.createText(title, FontType.font1);
		}
		else
		{
			label = new b(0, 0,
					GrandLineApplication.getInstance().getMapManager().getFont("FONT_ID_MENU_TEXT"), title);
		}

		centerLabel();

		d(label);
	}

	/**
	 * Centres by half the difference in sizes: with a panel h_() of 710 and a label h_() of 200,
	 * the label sits at 255.
	 */
	public void centerLabel() {
		label.e((h_() - label.h_()) / 2,
				(i_() - label.i_()) / 2);
	}
}
