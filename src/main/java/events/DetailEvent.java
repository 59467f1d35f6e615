package events;

/** Commands of a detail page; BiFunctionMapper pairs one with its payload as a DetailUpdate. Its screens add the constants they send. */
public enum DetailEvent {

}
