// Stand-in for a Google Maps click listener (OnMapClickListener, shrunk to F2.e_2).
package F2;

public interface e_2 {
    void a(Object point);
}
