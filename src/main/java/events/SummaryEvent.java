package events;

/** Commands of a summary page; BiFunctionMapper pairs one with its payload as a SummaryUpdate. Its screens add the constants they send. */
public enum SummaryEvent {

}
