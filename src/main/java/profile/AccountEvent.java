package profile;

/** Commands of the account page; BiFunctionMapper pairs one with its payload as a AccountUpdate. Its screens add the constants they send. */
public enum AccountEvent {

}
