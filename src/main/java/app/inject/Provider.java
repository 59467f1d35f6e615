package app.inject;

/**
 * A provider of the app graph (app.di.AppComponent, app.di.SwitchingProvider): the same thing as
 * InstanceProvider under the name those files use.
 */
public interface Provider extends InstanceProvider {
}
