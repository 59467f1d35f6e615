// Stand-in for androidx.savedstate's SavedStateRegistry.SavedStateProvider (shrunk to m2.c_2; AndroidX
// savedstate is an AAR not on the build's class path): gives the state to keep when the owner is saved.
package m2;

import android.os.Bundle;

public interface c_2 {
    /** The state to keep (saveState). */
    Bundle a();
}
