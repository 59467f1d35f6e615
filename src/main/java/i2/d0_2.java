package i2;

/** A gap in a list of positions: where it starts (a) and how long it is (b). */
public class d0_2 {
    public int a;
    public int b;

    public d0_2(int start, int length) {
        this.a = start;
        this.b = length;
    }
}
