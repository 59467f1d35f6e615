package app.viewmodel;

/**
 * The view model a ScreenBuilder is handed to ObjectFactory with; the factory does not keep it
 * (ObjectFactory(ScreenBuilder, ViewModelStub, int)).
 */
public final class ViewModelStub {
}
