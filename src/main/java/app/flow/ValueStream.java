package app.flow;

import io.reactivex.rxjava3.core.Single;

/** A stream of one value, over an RxJava Single. */
public final class ValueStream {

    public final Single single;

    public ValueStream(Single single) {
        this.single = single;
    }
}
