package app.feedback;

import presentation.BindingView;

/**
 * The feedback-topics screen's view; ViewLookup kinds 9 and 10 cast it to FeedbackTopicsActivity.
 */
public interface FeedbackHost extends BindingView {
}
