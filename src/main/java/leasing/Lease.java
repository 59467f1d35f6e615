package leasing;

/** A hold on something for a limited time, which ends once it is finished. */
public interface Lease {
    boolean isFinished();
}
