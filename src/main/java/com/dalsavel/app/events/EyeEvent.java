/*
 * Immutable event holding one eyeCare flag, set once in the constructor.
 */
package com.dalsavel.app.events;

public class EyeEvent {
    private final boolean eyeCare;

    public EyeEvent(boolean eyeCare) {
        this.eyeCare = eyeCare;
    }

    public boolean isEyeCare() {
        return eyeCare;
    }
}
