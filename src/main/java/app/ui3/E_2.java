package app.ui3;

/**
 * Hands a helper the object it works on: the list whose children a ChildViewManager keeps, or the
 * API it geocodes through.
 */
public final class E_2 {
    public final Object b;

    public E_2(Object b) {
        this.b = b;
    }
}
