package about;

import presentation.BindingView;

/**
 * The view contract of the about screen (AboutFeatureActivity): the emergency phone and the support link.
 */
public interface AboutView extends BindingView {
}
