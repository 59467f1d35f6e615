package app.wiring;

/** A piece of wiring that is ready or not; app.dispatch4.TaskRunner2's default kind marks it not ready. */
public final class WiringConfig {
    public boolean ready;
}
