/*
 * One shared instance, c, whose get returns null and whose z gives each subscriber qg.c_2.INSTANCE
 * through g before calling a.
 */
package ig;

public final class b_2 extends Yf.e_2 implements ug.d_2 {
    public static final b_2 c = new b_2();

    @Override
    public final Object get() {
        return null;
    }

    // Completes right after subscription without emitting anything
    @Override
    public final void z(vh.b_2 subscriber) {
        vh.b_2 target = (Yf.f_2) subscriber;
        target.g(qg.c_2.INSTANCE);
        target.a();
    }
}
