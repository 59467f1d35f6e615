package Ac;

import Jb.ScreenView;

/** Told each time a screen's view changes what it shows (its visible area, its visibility). */
public interface ScreenCallback {
    void onViewChanged(ScreenView view);
}
