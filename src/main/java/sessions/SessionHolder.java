package sessions;

import android.content.Context;

import app.logging.Logger;
import app.wiring.SystemChange;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The session's parts that react to system changes (app.security.root.RootDetector
 * onSystemConfigChanged): its clock and time state, the controller with the time formatter, the
 * running requests, the socket connection and the stream of changes.
 */
public final class SessionHolder {
    public final Logger logger = Logger.create(SessionHolder.class);
    public final SessionController sessionController = new SessionController();
    public final TimeState timeState = new TimeState();
    public final SessionClock clock = new SessionClock();
    public final ValueChannel<SystemChange> configChanges = new ValueChannel<>();
    public final Map<Object, TaskRequest> tasks = new ConcurrentHashMap<>();
    public final SessionConnection connection;
    private final SystemSettings settings;
    private final Connector connector;

    public SessionHolder(Context context, Connector connector) {
        this.settings = new SystemSettings(context);
        this.connector = connector;
        this.connection = new SessionConnection(connector);
        sessionController.formatter.timeFormat = settings.timeFormat();
    }

    public SystemSettings systemSettings() {
        return settings;
    }

    public Connector connector() {
        return connector;
    }
}
