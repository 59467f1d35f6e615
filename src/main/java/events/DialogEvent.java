package events;

/** Commands of a dialog; BiFunctionMapper pairs one with its payload as a DialogUpdate. Its screens add the constants they send. */
public enum DialogEvent {

}
