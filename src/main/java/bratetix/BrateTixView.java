package bratetix;

import presentation.BindingView;

/**
 * Contract for the region picker view. ViewFieldMapper kind 0 casts it to BrateTixActivity.
 */
public interface BrateTixView extends BindingView {
}
