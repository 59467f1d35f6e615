package chat;

import presentation.BindingView;

/**
 * The chat screen's view; ActivityFieldExtractor kinds 24 to 26 cast it to ChatActivity.
 */
public interface ChatHost extends BindingView {
}
