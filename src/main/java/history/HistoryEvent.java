package history;

/** Commands of the history page; BiFunctionMapper pairs one with its payload as a HistoryUpdate. Its screens add the constants they send. */
public enum HistoryEvent {

}
