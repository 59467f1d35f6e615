// Stand-in for AndroidX Fragment's DialogFragment (shrunk to l_2): N0 whether it shows as a dialog
// (mShowsDialog), R0 the dialog.
package androidx.fragment.app;

import android.app.Dialog;

public class l_2 extends Fragment {
    public boolean N0 = true;
    public Dialog R0;
}
