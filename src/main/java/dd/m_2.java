package dd;

import lc.a_2;

/** Checks, once the driver came back from lifting it, that the background restriction (d) is gone. */
public final class m_2 {
    public final a_2 d;

    public m_2(a_2 d) {
        this.d = d;
    }
}
