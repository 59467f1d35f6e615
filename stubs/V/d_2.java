// Stand-in for Jetpack Compose's ColumnMeasurePolicy (androidx.compose.foundation.layout, shrunk to V.d_2):
// lays its children out one below the other.
package V;

public class d_2 {
    public d_2() {
    }
}
