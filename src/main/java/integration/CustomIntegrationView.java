package integration;

import presentation.BindingView;

/**
 * The custom-integration screen's view as RoutedConsumer kind 14 takes it; it casts it to
 * CustomIntegrationActivity.
 */
public interface CustomIntegrationView extends BindingView {
}
