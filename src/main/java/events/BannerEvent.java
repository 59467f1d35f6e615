package events;

/** Commands of a banner; BiFunctionMapper pairs one with its payload as a BannerUpdate. Its screens add the constants they send. */
public enum BannerEvent {

}
