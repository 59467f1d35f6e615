package Jb;

import Ac.ScreenCallback;
import s8.Visibility;

/**
 * A view of a screen that others follow (the working radius screen's map): callbacks hear of each
 * change of what it shows, and its visibility is set through it.
 */
public interface ScreenView {
    void addCallback(ScreenCallback callback);

    void setVisibility(Visibility visibility);
}
