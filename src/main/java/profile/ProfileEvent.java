package profile;

/** Commands of the profile page; BiFunctionMapper pairs one with its payload as a ProfileUpdate. Its screens add the constants they send. */
public enum ProfileEvent {

}
