package work;

import workrun.WorkRunner;

/** A piece of work done on a WorkRunner; its result is what the work yields. */
public interface WorkItem {
    Object runOn(WorkRunner runner);
}
