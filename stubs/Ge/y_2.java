// Stand-in for Play services' measurement executor (com.google.android.gms.internal.measurement, shrunk
// to Ge.y_2; no registry serves it): a thread pool whose threads end when idle.
package Ge;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class y_2 extends ThreadPoolExecutor {
    public y_2(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
