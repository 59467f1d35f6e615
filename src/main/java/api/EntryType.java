package api;

/** Whether a balance entry put money into the wallet or took it out. */
public enum EntryType {
    CREDIT,
    DEBIT
}
