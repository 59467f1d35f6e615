package app.screens;

/**
 * A screen's view that is a form step of a navigation: it sets its transitions like any
 * NavigationController, and route() names where the form leads (app.factory3.DeferredProvider kind 1
 * binds it to its navigation).
 */
public interface FormScreen extends app.ui2.NavigationController, app.navigation.NavigationScreen {
}
