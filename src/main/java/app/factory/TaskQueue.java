package app.factory;

import app.queue.QueueConfig;

import java.util.LinkedList;

public final class TaskQueue {
	/**
	 * Always starts empty; LinkedList is not synchronized, so concurrent access needs outside
	 * locking.
	 */
	public final LinkedList items = new LinkedList();

	public TaskQueue(QueueConfig definition){
		// throws if definition is null
		definition.getClass();
	}
}
