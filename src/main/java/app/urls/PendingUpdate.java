/*
 * Runs one action against a shared ConnectionState while holding that state's monitor, so it
 * cannot interleave with other code that locks the same state.
 */
package app.urls;

import connection.ConnectionState;

import results.ResultCallback;

// Kind 0 updates the pool; other kinds notify, or mark the notification as pending while paused.
public final class PendingUpdate implements Runnable {
	public final int kind;
	public final ConnectionState state;

	public PendingUpdate(ConnectionState state, int kind) {
		this.kind = kind;
		this.state = state;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				ConnectionState lock;
				ConnectionState current = lock = this.state;
				synchronized (lock) {
					current.pool.update();
				}
				return;
			}
			default: {
				ConnectionState current = this.state;
				synchronized (current) {
					// While paused, only the flag is set. Several calls during one pause leave a
					// single true flag rather than several queued notifications.
					if (current.paused) {
						current.pendingNotify = true;
					} else {
						current.publisher.onNext(ResultCallback.INSTANCE);
					}
				}
				return;
			}
		}
	}
}
