package app.navigation;

/** A screen that is a step of a navigation: route() names where it leads (app.factory3.DeferredProvider kind 1). */
public interface NavigationScreen {
    Object route();
}
