package app.modules;

/** The dependency module of the payment features, which builds their mappers (app.platform.ResultMapper). */
public final class FeatureModule {
}
