package app.ui2;

import app.session.SessionInfo;

/**
 * Session entry and exit callbacks, each given the SessionInfo involved.
 */
public interface TransitionListener {
   void onEnter(SessionInfo session);

   void onExit(SessionInfo session);
}
