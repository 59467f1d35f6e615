package Jd;

import java.util.ArrayList;
import java.util.List;

import connection.ConnectionState;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Merged stream steps (kind selects one). Kind 22 (app.dispatch.DispatchingSupplier kind 3): takes the
 * urls chosen for the connection under the connection lock; while the connection is paused the change
 * is only remembered (pendingNotify) and told on resume, so the urls are handed on unchanged either way.
 */
public final class a_2 implements Function<Object, SingleSource<Object>> {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> apply(Object value) {
        switch (kind) {
            case 22: {
                ConnectionState state = (ConnectionState) target;
                List urls;
                synchronized (state) {
                    urls = new ArrayList<>((List) value);
                    if (state.paused) {
                        state.pendingNotify = true;
                    }
                }
                return Single.just((Object) urls);
            }
            default:
                throw new IllegalStateException("No step of kind " + kind);
        }
    }
}
