package app.listener;

import app.wiring.ResultCallback;

/**
 * Single abstract method, so a lambda taking a ResultCallback can implement it.
 */
public interface Listener {
	void handle(ResultCallback callback);
}
