package events;

/** Commands of a picker; BiFunctionMapper pairs one with its payload as a PickerUpdate. Its screens add the constants they send. */
public enum PickerEvent {

}
