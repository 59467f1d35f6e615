package domain;

/** A server-controlled feature flag: name and whether it is on. */
public final class FeatureToggle {
    public final String name;
    public final boolean enabled;

    public FeatureToggle(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
