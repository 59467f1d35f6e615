/*
 * StateCallback that also accepts a TransitionConfig through applyConfig.
 */
package app.ui2;

public interface SettingsHost extends StateCallback {
   void applyConfig(TransitionConfig config);
}
