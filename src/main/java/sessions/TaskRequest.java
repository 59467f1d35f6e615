package sessions;

import app.wiring.SystemChange;

/** A running request of the session; unfinished ones hear of each system change. */
public abstract class TaskRequest {
    public boolean isFinished;

    public abstract void onConfigChanged(SystemChange change);

    public void finish() {
        isFinished = true;
    }
}
