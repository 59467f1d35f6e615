/*
 * Base for subclasses that keep one Yf.e_2 source in c, rejecting null at construction.
 */
package ig;

import java.util.Objects;

public abstract class a_2 extends Yf.e_2 {
    public final Yf.e_2 c;

    public a_2(Yf.e_2 source) {
        this.c = Objects.requireNonNull(source, "source is null");
    }
}
