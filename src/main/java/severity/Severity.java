package severity;

/** How a label is marked: as usual, or as an error (a price the driver must check). */
public enum Severity {
    NORMAL,
    ERROR
}
