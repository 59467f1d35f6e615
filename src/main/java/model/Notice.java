package model;

/** A notice shown to the driver: its text (app.dispatch5.DispatchAdapter kind 9 takes one and drops it). */
public final class Notice {
    public final String text;

    public Notice(String text) {
        this.text = text;
    }
}
