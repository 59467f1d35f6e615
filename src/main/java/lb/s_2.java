package lb;

import java.nio.charset.StandardCharsets;

/**
 * The transformer a session event goes through before it is sent (Firebase Sessions' EventGDTLogger
 * encoder). Kind 14: a q7.E_2 session event as UTF-8 JSON bytes; target is the logger that made it.
 */
public final class s_2 implements P3.e_2 {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 14:
                return ((q7.E_2) value).toJson().getBytes(StandardCharsets.UTF_8);
            default:
                throw new IllegalStateException("No transformer of kind " + kind);
        }
    }
}
