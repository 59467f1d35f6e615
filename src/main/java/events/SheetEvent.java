package events;

/** Commands of a bottom sheet; BiFunctionMapper pairs one with its payload as a SheetUpdate. Its screens add the constants they send. */
public enum SheetEvent {

}
