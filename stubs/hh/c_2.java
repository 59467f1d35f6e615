// Stand-in for kotlinx.coroutines' MutexImpl.CancellableContinuationWithOwner (kotlinx.coroutines.sync,
// shrunk to hh.c_2): a lock waiter and the owner it locks for.
package hh;

public class c_2 {
    public final Object owner;

    public c_2(Object owner) {
        this.owner = owner;
    }
}
