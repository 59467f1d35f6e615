// Stand-in for an AppCompat text view callback (androidx.appcompat.widget, shrunk to o.U_2): told of
// the view's scroll state and caret position.
package o;

public interface U_2 {
    void g(int state);

    void k(int state);

    void t(int caretX, float slopeInverse);
}
