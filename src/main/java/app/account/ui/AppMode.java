/*
 * Names the two modes the app can run in, demo and production.
 */
package app.account.ui;

public enum AppMode{

	DEMO_MODE_ENABLED,

	PROD_MODE_ENABLED
}
