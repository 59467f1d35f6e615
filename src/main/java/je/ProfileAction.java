package je;

import Ac.ScreenCallback;

/**
 * The working radius screen as its presenter sees it: the presenter registers to hear of changes of
 * the map the driver sets the working area on.
 */
public interface ProfileAction {
    void registerCallback(ScreenCallback callback);
}
