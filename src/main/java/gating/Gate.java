package gating;

/** Lets one persist of the url pool be pending at a time: scheduled is set under lock until it runs. */
public final class Gate {
    public final Object lock = new Object();
    public boolean scheduled;
}
