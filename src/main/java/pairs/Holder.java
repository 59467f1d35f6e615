package pairs;

/** Holds one value (the wallet id a transactions filter is built for). */
public final class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
