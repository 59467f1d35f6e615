package sessions;

import android.content.Context;

import app.connection.ConnectionManager;
import app.logging.Logger;
import app.wiring.SystemChange;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util.ClockSource;

/**
 * The app's session as it reacts to system changes (app.security.root.RootDetector
 * onSystemConfigChanged): the session's clock and time state, the controller with the time
 * formatter, the running requests, the session's connection with its connect step, and the stream
 * of changes.
 */
public final class SessionHolder {
    public final Logger logger = Logger.create(SessionHolder.class);
    public final ClockSource clock;
    public final SessionController sessionController;
    public final TimeState timeState = new TimeState();
    public final ValueChannel<SystemChange> configChanges = new ValueChannel<>();
    public final Map<Object, TaskRequest> tasks = new ConcurrentHashMap<>();
    public final SessionConnection connection;
    private final SystemSettings settings;
    private final Connector connector;

    /** The controller is the session's (DriverSessionPresenter.sessionController), whose formatter the pages show times with. */
    public SessionHolder(Context context, SessionController sessionController, ConnectionManager manager, Connector connector) {
        this.settings = new SystemSettings(context);
        this.clock = sessionController.clock;
        this.sessionController = sessionController;
        this.connector = connector;
        this.connection = new SessionConnection(manager, connector);
        sessionController.formatter.timeFormat = settings.timeFormat();
    }

    public SystemSettings systemSettings() {
        return settings;
    }

    public Connector connector() {
        return connector;
    }
}
