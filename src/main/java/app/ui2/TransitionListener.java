package app.ui2;

import app.session.SessionContext;

/**
 * Session entry and exit callbacks, each given the SessionContext involved.
 */
public interface TransitionListener {
   void onAttach(SessionContext session);

   void onDetach(SessionContext session);
}
