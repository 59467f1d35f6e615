// Stand-in for an HTTP library's request builder (shrunk to d_2 beside app.callbacks2.DispatchHolder, which
// names it unqualified; the library is not named in the first commit): b is the URL and c the headers
// being built.
package app.callbacks2;

public final class d_2 {
    public zf.a_2 b;
    public E.V_2 c = new E.V_2();
}
