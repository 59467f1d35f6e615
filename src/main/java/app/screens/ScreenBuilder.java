package app.screens;

/**
 * A step of a flow that builds its page through an app.factory2.ObjectFactory: the step becomes the
 * factory's source (ObjectFactory(ScreenBuilder, ViewModelStub, int)).
 */
public interface ScreenBuilder {
}
