/*
 * Callback contract whose implementations receive a ResultCallback through handle.
 */
package app.listener;

import results.ResultCallback;

public interface Listener {
	void handle(ResultCallback callback);
}
