package app.startup;

import app.inject.InstanceProvider;

/** A provider resolved at start for its inputs (app.combine.TernaryProvider; app.factory.SwitchingProvider kind 4). */
public interface StartupProvider extends InstanceProvider {
}
