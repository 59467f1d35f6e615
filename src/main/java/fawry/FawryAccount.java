package fawry;

/** The driver's Fawry account the top-up screen shows: its reference number. */
public final class FawryAccount {
    public final String referenceNumber;

    public FawryAccount(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
}
