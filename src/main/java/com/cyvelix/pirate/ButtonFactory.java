/*
 * Builds AndButton widgets from a ButtonType's size and image with a text label set on top, plus
 * scroll lists and element-specific icon and digit graphics. The default, font and small buttons
 * all lead into createStyledButton or createButton. The two differ only in where the label comes
 * from: createButton uses the map manager's button font, and createStyledButton asks TextFactory
 * for a given FontType and scale.
 */
package com.cyvelix.pirate;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.ui.ButtonType;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.ui.ScrollableGridList;
import org.anddev.andengine.ext.ui.ItemProvider;
import org.anddev.andengine.ext.CounterText;

public class ButtonFactory
{

    public static final AndButton createDefaultButton()
    {
        // The default label is a string resource looked up by its numeric id and shown in font3 on
        // the btn_1 image.
        return createFontButton(
            ButtonType.btn_1,
            GrandLineApplication.getInstance().getString(2131099667),
            FontType.font3);
    }

    public static final AndButton createButton(final ButtonType buttonType, final String label)
    {
        // The label uses the font registered under FONT_ID_BUTTON_TEXT, not a FontType.
        org.anddev.andengine.d.g.b labelSprite = new org.anddev.andengine.d.g.b(
            0,
            0,
            GrandLineApplication.getInstance().getMapManager().getFont("FONT_ID_BUTTON_TEXT"),
            label);

        d buttonSprite = new d(
            0,
            0,
            buttonType.getWidth(),
            buttonType.getHeight(),
            GrandLineApplication.getTextureRegion(buttonType.getImagePath()));

        AndButton button =
            new AndButton(buttonSprite.h_(), buttonSprite.i_(), buttonSprite);
        button.setCenteredSprite(labelSprite);

        return button;
    }

    public static final AndButton createFontButton(
        final ButtonType buttonType,
        final String label,
        final FontType fontType)
    {
        // A font scale of 0.0F is passed unchanged to TextFactory.createText, which decides how
        // that scale is applied.
        return createStyledButton(buttonType, label, fontType, 0.0F);
    }

    public static final AndButton createStyledButton(
        final ButtonType buttonType,
        final String label,
        final FontType fontType,
        final float fontScale)
    {
        d buttonSprite = new d(
            0,
            0,
            buttonType.getWidth(),
            buttonType.getHeight(),
            GrandLineApplication.getTextureRegion(buttonType.getImagePath()));

        org.anddev.andengine.ext.ag labelSprite = TextFactory.createText(label, fontType, fontScale);

        AndButton button =
            new AndButton(buttonSprite.h_(), buttonSprite.i_(), buttonSprite);
        button.setCenteredSprite(labelSprite);

        return button;
    }

    public static final AndButton createSmallButton(final String label)
    {
        return ButtonFactory.createButton(ButtonType.btn_4, label);
    }

    public static ScrollableGridList createScrollItem(final ItemProvider provider, final int baseline)
    {
        int columns = provider.getColumns();
        // Width example: 3 columns with item height 10 give (3 - 1) * 10 + 3 * 126 = 398. The item
        // height is added once for each gap between columns, and the product is truncated to int.
        return new ScrollableGridList(
            (int)((columns - 1) * provider.getItemHeight() + columns * 126),
            baseline,
            true,
            provider);
    }

    public static org.anddev.andengine.opengl.c.e.b loadIcon(final Element el)
    {
        // The texture file name is built from the element name, so an element named X loads
        // icon_X.png.
        return GrandLineApplication.getTextureRegion("icon_" + el.getName() + ".png");
    }

    public static CounterText loadNumberSprites(final Element el)
    {
        // The tiled region is split into one column per character of SIGNED_DIGITS_SLASH in a
        // single row, so the image is cut into that many equal tiles side by side.
        return new CounterText(
            GrandLineApplication.getTiledTextureRegion(
                "number_" + el.getName() + ".png",
                GrandLineApplication.SIGNED_DIGITS_SLASH.length,
                1),
            GrandLineApplication.SIGNED_DIGITS_SLASH);
    }
}
