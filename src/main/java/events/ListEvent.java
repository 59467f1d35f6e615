package events;

/** Commands of a list page; BiFunctionMapper pairs one with its payload as a ListUpdate. Its screens add the constants they send. */
public enum ListEvent {

}
