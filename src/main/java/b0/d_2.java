package b0;

import java.lang.ref.Reference;

/** A table of references (weak or soft), slots as given; cleared ones are taken out through their queue. */
public class d_2 {
    public Reference<?>[] slots;

    public d_2(Reference<?>[] slots) {
        this.slots = slots;
    }
}
