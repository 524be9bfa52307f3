/*
 * Settings popup with a music button and a sound button, each holding an on icon and an off icon
 * at the same spot. Toggles go through GrandLineApplication. updateMusicIcons and updateSoundIcons
 * then pass true to b on whichever icon matches the new state and false to the other. The
 * constructor calls both update methods last, so the icons match the current state when the dialog
 * opens.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.ButtonType;
import com.cyvelix.pirate.ui.DialogListener;
import com.cyvelix.pirate.ui.BaseDialog;

public class SoundSettingsDialog extends BaseDialog {
	private final org.anddev.andengine.d.f.d musicOnIcon;
	private final org.anddev.andengine.d.f.d musicOffIcon;
	private final org.anddev.andengine.d.f.d soundOnIcon;
	private final org.anddev.andengine.d.f.d soundOffIcon;
	private final AndButton musicButton;
	private final AndButton soundButton;
	private final LinearLayout buttons;

	/**
	 * Passed to setMusicPlaying each time music is switched on.
	 */
	private final String settingKey;

	/**
	 * Used as each icon's x offset inside its button and, doubled to 20, as the gap in the button
	 * layout.
	 */
	private final float spacing = 10;

	public SoundSettingsDialog(DialogListener callback, String settingKey) {
		super(getString2(R.string.settings), "", false);
		this.settingKey = settingKey;
		// The caller's callback is wrapped so that the positive answer closes this dialog before
		// it reaches the callback.
		this.setListener(new SettingsCloseListener(this, callback));
		musicOnIcon = createIcon("music_on.png");
		musicOffIcon = createIcon("music_off.png");
		musicButton = createButton(R.string.music, createMusicListener(),
				musicOnIcon, musicOffIcon);

		soundOnIcon = createIcon("sound_on.png");
		soundOffIcon = createIcon("sound_off.png");
		soundButton = createButton(R.string.sound, createSoundListener(),
				soundOnIcon, soundOffIcon);

		buttons = new LinearLayout(true, spacing * 2);
		buttons.addChildAndLayout(musicButton, true);
		buttons.addChildAndLayout(soundButton, true);
		// Worked example: with this.h_() of 500 and buttons.h_() of 300, x is (500 - 300) / 2 =
		// 100.
		buttons.e((this.h_() - buttons.h_()) / 2f,
				(this.i_() - buttons.i_()) / 2f);

		this.setTapListener((org.anddev.andengine.d.d.e) buttons);
		this.d(buttons);

		updateMusicIcons();
		updateSoundIcons();
	}

	/**
	 * Static because an instance method can't be called while the arguments to super are
	 * evaluated.
	 */
	private static String getString2(int resurce) {

		return GrandLineApplication.getInstance().getString(resurce);
	}

	private org.anddev.andengine.d.f.d createIcon(String texture) {
		return new org.anddev.andengine.d.f.d(0, 0, 43, 46,
				GrandLineApplication.getTextureRegion(texture));
	}

	private AndButton createButton(int label, AndButtonListener listener,
			org.anddev.andengine.d.f.d onIcon, org.anddev.andengine.d.f.d offIcon) {
		AndButton btn = ButtonFactory.createFontButton(ButtonType.btn_2,
				getString2(label), FontType.font3);

		btn.setButtonListener(listener);
		// Both icons get the same x, and a y of half the difference in i_(); with 80 and 46 that
		// is 17, so a button's on and off icons share one spot.
		onIcon.e(spacing, (btn.i_() - onIcon.i_()) / 2f);
		btn.d(onIcon);
		offIcon.e(spacing, (btn.i_() - offIcon.i_())
				/ 2f);
		btn.d(offIcon);

		return btn;
	}

	final void toggleMusic() {
		GrandLineApplication.playSoundEffect("tap.ogg");
		GrandLineApplication.getInstance().toggleMusic();

		// The setting key is passed to setMusicPlaying only when the toggle leaves music on;
		// switching music off skips it.
		if (GrandLineApplication.getInstance().isMusicOn()) {
			GrandLineApplication.setMusicPlaying(settingKey, true);
		}
		updateMusicIcons();
	}

	final void toggleSound() {
		GrandLineApplication.playSoundEffect("tap.ogg");
		GrandLineApplication.getInstance().toggleSound();
		updateSoundIcons();
	}

	private AndButtonListener createMusicListener() {
		return new MusicToggleListener(this);
	}

	private AndButtonListener createSoundListener() {
		return new SoundToggleListener(this);
	}

	private void updateMusicIcons() {
		if (GrandLineApplication.getInstance().isMusicOn()) {
			musicOnIcon.b(true);
			musicOffIcon.b(false);
		} else {
			musicOnIcon.b(false);
			musicOffIcon.b(true);
		}
	}

	private void updateSoundIcons() {
		if (GrandLineApplication.getInstance().isSoundOn()) {
			soundOnIcon.b(true);
			soundOffIcon.b(false);
		} else {
			soundOnIcon.b(false);
			soundOffIcon.b(true);
		}
	}
}
