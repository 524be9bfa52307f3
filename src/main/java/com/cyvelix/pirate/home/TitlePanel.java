/*
 * A 479 by 132 title bar. It adds one label, built one of three ways depending on the style, and
 * places it 110 units from the left.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.FontManager;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TextFactory;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;
import org.anddev.andengine.ext.ag;
import org.anddev.andengine.ext.Text;

public class TitlePanel extends d {
	public TitlePanel(String title, TitleStyle style) {
		super(0, 0, 479, 132,
				GrandLineApplication.getTextureRegion("panel_title_bg.png"));

		// For each style the label is centred on the panel's i_() extent. A null or unmatched
		// style adds no label.
		if (style == TitleStyle.string_image) {
			ag label = TextFactory.createText(title, FontType.font1, -5);
			label.e(110, (i_() - label.i_()) / 2);
			d(label);

		} else if (style == TitleStyle.font) {

			b label = new b(0,
					0, GrandLineApplication.getFont("FONT_ID_MENU_TEXT"), title);
			label.e(110, (i_() - label.i_()) / 2);

			d(label);

		} else if (style == TitleStyle.string_sprite) {
			// This style takes its Text object from FontManager's island font and sets the title
			// on it. It centres with getHeight rather than i_().
			Text label = FontManager.getInstance().getIslandFont();
			label.setText(title);
			// g(1.5f) is applied before centring, so the centring uses the height after that call.
			label.g(1.5f);
			label.e(110, (i_() - label.getHeight()) / 2);

			d(label);
		}
	}
}
