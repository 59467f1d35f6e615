package support;

/** Commands of the support page; BiFunctionMapper pairs one with its payload as a SupportUpdate. Its screens add the constants they send. */
public enum SupportEvent {

}
