package analytics;

/** How the driver called the SOS number, as reported with the "Trip_SOSCalled" event. */
public enum SosCallWay {
    /** The only SOS number was dialled at once, without a choice dialog. */
    INSTANTLY
}
