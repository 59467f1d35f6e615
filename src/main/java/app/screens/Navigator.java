package app.screens;

/** What AppComponent.navigator() hands on: the root's filter store (app.data.FilterStore). */
public interface Navigator {
}
