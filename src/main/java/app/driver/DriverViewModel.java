/*
 * Presenter whose two timer text bindings and two state controls are public and non-final. The
 * constructor leaves them null and only passes host to PresenterBase.
 */
package app.driver;

import binding.PresenterBase;

import binding.PresenterHost;
import binding.ControlBinding;
import binding.TextBinding2;

public final class DriverViewModel extends PresenterBase {
    public TextBinding2 startTimer;
    public TextBinding2 endTimer;
    public ControlBinding startState;
    public ControlBinding endState;

    public DriverViewModel(PresenterHost host) {
        super(host);
    }
}
