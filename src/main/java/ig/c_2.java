/*
 * Subscriber under a parent d_2 that uses the parent's atomic integer as a count of pending work.
 * A value goes straight to the parent's a only when this call moves that count from 0 to 1, X is
 * nonzero and the local queue f is empty. Otherwise it is offered to f, which is created lazily
 * with the parent's d, and only the caller that raised the count from 0 goes on to parent.d(). The
 * fusion mode v, read once in g, decides how e treats values.
 */
package ig;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 extends AtomicReference implements Yf.f_2, Zf.c_2 {
    public final long a;
    public final d_2 b;
    /**
     * A quarter of prefetch, rounded down; for example, prefetch 128 gives 32 and prefetch 3 gives
     * 0.
     */
    public final int c;
    public final int d;
    public volatile ug.f_2 f;
    public volatile boolean e;
    public long i;
    /**
     * Fusion mode returned by f(7): 0 none; 1 synchronous, in which b never requests; 2, in which
     * e stores nothing and only calls the parent's c.
     */
    public int v;

    public c_2(d_2 parent, int prefetch, long index) {
        this.a = index;
        this.b = parent;
        this.d = prefetch;
        this.c = prefetch >> 2;
    }

    @Override
    public final void a() {
        this.e = true;
        this.b.c();
    }

    // Counts consumed items and requests a new batch once the threshold is reached
    public final void b(long amount) {
        // Example with c of 32: after 31 items i is 31, and the next call makes amount 32, resets
        // i and requests 32.
        if (this.v != 1) {
            amount += this.i;
            if (amount >= this.c) {
                this.i = 0L;
                ((vh.c_2)this.get()).i(amount);
            } else {
                this.i = amount;
            }
        }

    }

    @Override
    public final void c() {
        qg.f_2.a(this);
    }

    @Override
    public final boolean d() {
        return this.get() == qg.f_2.CANCELLED;
    }

    @Override
    public final void e(Object value) {
        if (this.v != 2) {
            d_2 parent = this.b;
            Object queue;
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                // Emit directly when there is demand and nothing is queued
                long requested = parent.X.get();
                ug.f_2 current = this.f;
                // Going straight to a only when the queue is empty keeps each value behind
                // anything already queued.
                if (requested != 0L && (current == null || current.isEmpty())) {
                    parent.a.e(value);
                    // X is left unchanged when it holds Long.MAX_VALUE.
                    if (requested != Long.MAX_VALUE) {
                        parent.X.decrementAndGet();
                    }

                    this.b(1L);
                } else {
                    queue = current;
                    if (current == null) {
                        queue = new ug.g_2(parent.d);
                        this.f = (ug.f_2)queue;
                    }

                    if (!((ug.f_2)queue).offer(value)) {
                        parent.onError(new ag.c_2("Inner queue full?!"));
                    }
                }

                // A nonzero result means another call added work meanwhile, so this caller
                // continues to parent.d().
                if (parent.decrementAndGet() == 0) {
                    return;
                }
            } else {
                queue = this.f;
                ug.f_2 target = (ug.f_2)queue;
                if (queue == null) {
                    target = new ug.g_2(parent.d);
                    this.f = target;
                }

                if (!target.offer(value)) {
                    parent.onError(new ag.c_2("Inner queue full?!"));
                    return;
                }

                if (parent.getAndIncrement() != 0) {
                    return;
                }
            }

            parent.d();
        } else {
            this.b.c();
        }

    }

    @Override
    public final void g(vh.c_2 subscription) {
        if (qg.f_2.c(this, subscription)) {
            if (subscription instanceof ug.c_2) {
                ug.b_2 fuseable = (ug.c_2)subscription;
                int mode = fuseable.f(7);
                if (mode == 1) {
                    this.v = mode;
                    this.f = fuseable;
                    this.e = true;
                    this.b.c();
                    return;
                }

                if (mode == 2) {
                    this.v = mode;
                    this.f = fuseable;
                }
            }

            // Mode 1 returned above, so only mode 0 and mode 2 request the full prefetch here.
            subscription.i(this.d);
        }

    }

    @Override
    public final void onError(Throwable error) {
        this.lazySet(qg.f_2.CANCELLED);
        d_2 parent = this.b;
        // Only when parent.i.c accepts the error are the parent's Y and every inner in w
        // cancelled, with w swapped for g0 first.
        if (parent.i.c(error)) {
            this.e = true;
            parent.Y.cancel();
            c_2[] subscribers = (c_2[])parent.w.getAndSet(d_2.g0);
            int count = subscribers.length;

            for(int index = 0; index < count; ++index) {
                c_2 inner = subscribers[index];
                qg.f_2.a(inner);
            }

            parent.c();
        }

    }
}
