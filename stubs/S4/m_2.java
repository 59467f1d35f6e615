// Stand-in for Google Maps' Polyline (shrunk to S4.m_2): holds its remote delegate (null when none came back).
package S4;

public class m_2 {
    public final G4.f_2 a;

    public m_2(G4.f_2 delegate) {
        this.a = delegate;
    }
}
