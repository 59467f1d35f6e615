// Stand-in for a lambda class of Firebase Performance's registrar (shrunk to Lb.c_2): kind 7 makes the
// FirebasePerformance instance (X6.c_2) when its lazy holder is first read.
package Lb;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0<Object> {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                return X6.c_2.getInstance();
            default:
                throw new IllegalStateException("No initializer of kind " + kind);
        }
    }
}
