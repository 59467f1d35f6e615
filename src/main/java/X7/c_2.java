package X7;

import io.reactivex.rxjava3.functions.Function;

/** Functions on the bundle provider; kind 0 keeps the loaded bundle under its id and passes it on. */
public final class c_2 implements Function<Object, Object> {
    public final int kind;
    public final i_2 provider;
    public final String id;

    public c_2(int kind, i_2 provider, String id) {
        this.kind = kind;
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object apply(Object bundle) {
        switch (kind) {
            case 0:
                synchronized (provider) {
                    provider.A0 = bundle;
                    provider.z0 = id;
                }
                return bundle;
            default:
                throw new IllegalStateException("No function of kind " + kind);
        }
    }
}
