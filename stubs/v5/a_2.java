// Stand-in for Material's TextAppearanceFontCallback (com.google.android.material.resources, shrunk to
// v5.a_2): told when the font of a text appearance has loaded.
package v5;

import android.graphics.Typeface;

public interface a_2 {
    void i(Typeface typeface);
}
