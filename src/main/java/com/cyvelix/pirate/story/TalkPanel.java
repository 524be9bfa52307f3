package com.cyvelix.pirate.story;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.b.util.TextWrapper;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.stage.StoryRecord;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.ui.AndButtonListener;
import org.anddev.andengine.ext.ui.AnimatedProgressBar;

/**
 * Story dialogue panel. It holds a frame, portraits cached by task id, and one typed text per
 * StoryRecord line.
 */
public class TalkPanel extends a_2 {
	private String tag = "TalkPanel";
	public StoryRecord[] lines;
	public Map spriteById;
	public int stepCount;
	public int currentIndex;
	public d frame;
	/**
	 * Shared y for the frame and portraits. A portrait sits above it by 0.7 of its i_(); for
	 * example, i_() of 400 gives y = 720 - 280 = 440.
	 */
	public float panelY = 720;
	public AnimatedProgressBar currentText;
	/**
	 * -100 means no speaker yet, so the first line counts as a change unless its id is -100.
	 */
	private long currentSpeakerId = -100;
	/**
	 * Lines with this task id are narrator lines and call b(false) on every cached portrait.
	 */
	private long narratorId = -2;
	private final a_2 frameLayer = new a_2();
	private final a_2 portraitLayer = new a_2();
	private AndButton skipButton;
	d arrow;
	final a_2 overlayLayer = new a_2();

	public TalkPanel(org.anddev.andengine.d.e.d onTap, AndButtonListener onSkip, long stageId) {
		spriteById = new HashMap();
		currentIndex = 0;
		stepCount = 0;
		lines = GrandLineApplication.getInstance().getTableFacade().stories.getRecords(stageId);
		frame = new d(0, 0, 655f, 400f, GrandLineApplication.getTextureRegion("talk_frame.png"));
		arrow = new d(0, 0, 40f, 45f, GrandLineApplication.getTextureRegion("arrows.png"));
		org.anddev.andengine.d.b.j accientJumping = new org.anddev.andengine.d.b.j(new org.anddev.andengine.d.b.t(
                new org.anddev.andengine.d.b.n(0.5F, 320f, 300f), new org.anddev.andengine.d.b.n(
                        0.5F, 300f, 320f)));
		arrow.a(accientJumping);
		d _skip = new d(0, 0, 154f, 60f, GrandLineApplication.getTextureRegion("storyskip.png"));
		skipButton = new AndButton(154f, 60f, _skip);
		// accientJumping moves the arrow between 320f and 300f in 0.5F steps.
		arrow.e(560, 310);
		skipButton.e((frame.h_() -skipButton.h_()) /2, frame.i_() - skipButton.i_() - 30);
		frame.a(onTap);
		skipButton.setButtonListener(onSkip);
		// Starts at x = -frame.h_(). open() moves it to (768 - frame.h_()) / 2.
		frame.e(-frame.h_(), panelY);
		frameLayer.d(frame);
		d(overlayLayer);
		d(portraitLayer);
		d(frameLayer);
		frame.d(skipButton);
		// Starts with b(false). TextDoneCallback and ArrowShowCallback set b(true) when a text's
		// callback fires.
		arrow.b(false);
		frame.d(arrow);
	}

	/**
	 * The speaker gets a((short)1) and 1,1,1, and every other portrait gets a((short)0) and
	 * 0.3,0.3,0.3. portraitLayer.Z() follows.
	 */
	private void highlightSpeaker(long taskId) {
		Iterator<Long> it = spriteById.keySet().iterator();
		while (it.hasNext()){
			long spriteId = it.next();
			if (spriteId == taskId) {

				((d) spriteById.get(taskId)).a((short)1);
				((d) spriteById.get(taskId)).a(1f, 1f, 1f);
			} else {

				((d) spriteById.get(spriteId)).a((short)0);
				((d) spriteById.get(spriteId)).a(0.3f, 0.3f, 0.3f);
			}
		}

		portraitLayer.Z();

	}

	/**
	 * Acts only when the speaker changes. Only the branch for an already cached portrait calls
	 * typeText here.
	 */
	void showLine(StoryRecord line) {
		long spriteId = line.getTaskId();
		if (spriteId != this.currentSpeakerId)
			if (spriteId == narratorId) {
				this.currentSpeakerId = spriteId;
				for (int i = 0; i < lines.length; i++) {
					if (spriteById.get(((StoryRecord)  lines[i]).getTaskId()) != null) {
						
						((d) spriteById.get(((StoryRecord) lines[i]).getTaskId())).b(false);
					}
				}
			} else {
				this.currentSpeakerId = spriteId;
				highlightSpeaker(this.currentSpeakerId);
				if (spriteById.get(spriteId) == null) {
					d portrait;
					// Id -1 builds its texture name from the first team card's id.
					if(spriteId == -1 ) {
						portrait = new d(
								0, 0, GrandLineApplication.getTextureRegion(TeamController.getInstance().getFirstCard().getId() + ".png"));
					} else {
						portrait = new d(
								0, 0, GrandLineApplication.getTextureRegion(spriteId + ".png"));
					}
					// Task type 1 goes on the left; any other type goes on the right.
					if (line.getTaskType() == 1) {
						placeLeftPortrait(portrait);
					} else {
						placeRightPortrait(portrait);
					}
					// Cached so later lines by the same speaker reuse this portrait.
					spriteById.put(spriteId, portrait);
					portraitLayer.d(portrait);
				} else if (line.getTaskType() == 1) {
					placeLeftPortrait(((d) spriteById.get(line.getTaskId())));
					((d) spriteById.get(line.getTaskId())).b(true);
					typeText(((StoryRecord) lines[currentIndex]).getTaskText());
				} else {
					placeRightPortrait(((d) spriteById.get(line.getTaskId())));
					((d) spriteById.get(line.getTaskId())).b(true);
					typeText(((StoryRecord) lines[currentIndex]).getTaskText());
				}
			}
	}

	/**
	 * Calls b(false) on every cached type-1 portrait before placing this one. With frame.h_() of
	 * 655, x = (768 - 655) / 2 + 10 = 66.5.
	 */
	private void placeLeftPortrait(d portrait) {
		for (int i = 0; i < lines.length; i++) {
			if (((StoryRecord)lines[i]).getTaskType() == 1) {
				if (spriteById.get(((StoryRecord)lines[i]).getTaskId()) != null)
					((d) spriteById.get(((StoryRecord)lines[i]).getTaskId())).b(false);
			}
		}
		portrait.e((768.0f - frame.h_()) / 2 + 10f, panelY
				- (float) (portrait.i_() * 0.7));
	}

	private void attachText(AnimatedProgressBar text) {
		text.e(56, 76);
		frame.d(text);
	}
	

	/**
	 * Same for type 2. With frame.h_() 655 and portrait h_() 200, x = 56.5 + 655 - 200 - 6 =
	 * 505.5.
	 */
	private void placeRightPortrait(d portrait) {
		for (int i = 0; i < lines.length; i++) {
			if (((StoryRecord)lines[i]).getTaskType() == 2) {
				if (spriteById.get(((StoryRecord) lines[i]).getTaskId()) != null)
					((d) spriteById.get(((StoryRecord)lines[i]).getTaskId())).b( false);
			}
		}
		portrait.e((768.0F - frame.h_()) / 2.0F 
				+ frame.h_() - portrait.h_() - 6f, panelY
				- (float) (portrait.i_() * 0.7));
	}

	/**
	 * Drawn at 6,18 in the frame with the story font, which StoryScene loads, and wrapped at 12.
	 */
	private AnimatedProgressBar createText(String pText) {
		return new AnimatedProgressBar(6, 18, GrandLineApplication.getFont("FONT_ID_STRORY_TEXT"),
				TextWrapper.wrap(((StoryRecord)lines[currentIndex]).getTaskText(), 12), 9);
	}

	/**
	 * The previous text goes to the engine as a TalkTextDetachTask, while the new one is attached
	 * at once with TextDoneCallback.
	 */
	public void typeText(String pText) {
		AnimatedProgressBar prevText = currentText;
		GrandLineApplication.getInstance().getEngine().a(new TalkTextDetachTask(this, prevText));
		currentText = createText(pText);
		currentText.setOnFinishedListener(new TextDoneCallback(this));
		attachText(currentText);
	}

	/**
	 * Moves the frame over 1 from -h_() to the centred x at panelY. TalkOpenCallback then shows
	 * the first line.
	 */
	public void open() {
		frame.a(new org.anddev.andengine.d.b.l(1,
                -frame.h_(), (768.0f - frame.h_()) / 2,
                panelY, panelY, new TalkOpenCallback(this),
                org.anddev.andengine.h.a.a.e.a()));
	}

	/**
	 * Only TalkOpenCallback calls this. Unlike typeText, it posts no detach task and adds no
	 * TextDoneCallback.
	 */
	public void showText(String pText) {
		currentText = createText(pText);
		attachText(currentText);
	}

	/**
	 * Every tap first calls b(false) on the arrow. Does nothing before the first text exists;
	 * otherwise f() finishes text, or the next line starts.
	 */
	public void advance() {
		arrow.b(false);
		if (currentText == null) {
			return;
		}
		if (currentText.isFinished()) {
			currentIndex += 1;
			showLine(lines[currentIndex]);
			typeText(((StoryRecord)lines[currentIndex]).getTaskText());
		} else {
			currentText.fillAll();
		}
	}

	/**
	 * StoryScene passes these to a(...), skip button first.
	 */
	public org.anddev.andengine.d.d.e[] getLayers() {
		return new org.anddev.andengine.d.d.e[] {skipButton, frame };
	}

}
