package z9;

/** A position in a sectioned list: section a, item b within it. */
public class f_2 {
    public final int a;
    public final int b;

    public f_2(int section, int item) {
        this.a = section;
        this.b = item;
    }
}
