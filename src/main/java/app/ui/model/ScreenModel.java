package app.ui.model;

import binding.PresenterBase;
import binding.PresenterHost;

import java.util.function.Function;

/**
 * The model of a presenter's screen: its components, each built with this model and a selector
 * that picks its widget from the presenter's view. Subclasses declare the components as fields.
 * The components read the host view through state, the view state the model keeps for them.
 */
public abstract class ScreenModel {

    public final PresenterHost host;
    public final PresenterBase state;

    protected ScreenModel(PresenterHost host) {
        this.host = host;
        this.state = new ModelState(host);
    }

    /** A text field whose widget the selector picks. */
    public TextField textField(Function selector) {
        return new TextField(this, selector);
    }

    /** The view state of a model: only the host its components pick their widgets from. */
    static final class ModelState extends PresenterBase {
        ModelState(PresenterHost host) {
            super(host);
        }
    }
}
