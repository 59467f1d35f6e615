package app.integration;

import presentation.BindingView;

/**
 * The custom-integration screen's view; ViewLookup kinds 12 to 14 cast it to
 * CustomIntegrationActivity.
 */
public interface IntegrationHost extends BindingView {
}
