/*
 * Holds one shared preview Size of 1067 by 600, built once when the class is initialized.
 */
package app.cardscan;

import android.util.Size;

public abstract class ScanConstants {
    public static final Size previewSize;
    static {
        previewSize = new Size(1067, 600);
    }
}
