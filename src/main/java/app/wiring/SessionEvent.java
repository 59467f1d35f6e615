package app.wiring;

/** The kind of booking an alert sound is played for (SoundManager keeps one ringtone per kind). */
public enum SessionEvent {
    INSTANT_BOOKING,
    PRE_BOOKING
}
