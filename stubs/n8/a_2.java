// Stand-in for a colour library's transfer function (shrunk to n8.a_2; the library is not named in the
// first commit): maps one colour component value to another.
package n8;

public interface a_2 {
    double a(double value);
}
