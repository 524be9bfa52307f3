/*
 * A process-wide holder of the current GuideStep; the guide scenes here write it through
 * setStep().
 */
package com.cyvelix.pirate.game.puzzle;

/**
 * Singleton holding the current guide step.
 */
public class GuideState {
    private static final GuideState INSTANCE = new GuideState();

    public static GuideState getInstance() {
        return INSTANCE;
    }

    /**
     * Null until the first call to setStep().
     */
    private GuideStep step;

    private GuideState() { }

    public void setStep(GuideStep step) {
        this.step = step;
    }

    public GuideStep getStep() {
        return step;
    }
}
