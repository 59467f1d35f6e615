package registration;

import app.logging.Logger;
import screens.Screen;

/**
 * The presenter of the driver's registration flow (documents, vehicle, the completed page). It keeps
 * the flow's state and the screen the flow's pages are opened in; page openings are logged with
 * their arguments.
 */
public class RegistrationPresenter {
    public static final Logger logger = Logger.create(RegistrationPresenter.class);

    public final RegistrationState state = new RegistrationState();
    private final Screen screen;

    public RegistrationPresenter(Screen screen) {
        this.screen = screen;
    }

    /** The screen the flow's pages are opened in. */
    public Screen screen() {
        return screen;
    }

    /** Logs a call of the flow: its name and its arguments. */
    public void logCall(String method, Object... args) {
        StringBuilder line = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                line.append(", ");
            }
            line.append(args[i]);
        }
        logger.debug(line.append(')').toString());
    }
}
