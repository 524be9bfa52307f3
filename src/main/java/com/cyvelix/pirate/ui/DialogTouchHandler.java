/*
 * Touch handler for BaseDialog that consumes an event only when its g() check holds and the panel
 * text is unfinished; it finishes the text in that case, and all other touches return false.
 */
package com.cyvelix.pirate.ui;
import org.anddev.andengine.ext.ContainerTouchHandler;

class DialogTouchHandler implements ContainerTouchHandler {
	final BaseDialog owner;

	DialogTouchHandler(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public boolean handleTouch(org.anddev.andengine.f.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX,
			float pTouchAreaLocalY,
			org.anddev.andengine.g.a_2 touchListener) {
		boolean consume = false;
		if(pSceneTouchEvent.g() && !owner.panel.isTextDone()) {
			owner.panel.finishText();
			consume = true;
		}
		return consume;
	}
}
