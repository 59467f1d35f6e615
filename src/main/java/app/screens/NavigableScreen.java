/*
 * Merges NavigationHost, PhoneNumberState and UrlManager into one screen type with nothing added.
 */
package app.screens;

import app.ui.callbacks.PhoneNumberState;

import app.ui2.NavigationHost;

import app.links.UrlManager;

public interface NavigableScreen extends NavigationHost, PhoneNumberState, UrlManager {
}
