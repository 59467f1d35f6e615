package containers;

/** A wrapped message part that is ready once all of it has arrived. */
public interface MessageWrapper {
    boolean isReady();
}
