package app.connection;

import proto.SessionCommand;

import bg.j;

import w2.B_2;

public final class PendingRequestSupplier implements j {
   public final int caseId;
   public final ConnectionController controller;

   public PendingRequestSupplier(ConnectionController controller, int caseId) {
      this.caseId = caseId;
      this.controller = controller;
   }

   @Override
   public final Object get() {
      ConnectionController controller;
      Yf.a_2 result;
      // Case 0 sends a pending profile id and any other case a pending session id. With nothing
      // pending, it completes without sending.
      if (this.caseId == 0) {
         controller = this.controller;
         if (controller.pendingProfileId == null) {
            result = B_2.j(hg.j.a);
            return result;
         } else {
            SessionCommand command = new SessionCommand();
            // The id is copied into the command before prepare and reset run.
            command.profileId = controller.pendingProfileId;
            controller.prepare();
            controller.reset();
            result = controller.sendRequest(command);
            return result;
         }
      } else {
         controller = this.controller;
         if (controller.pendingSessionId == null) {
            result = B_2.j(hg.j.a);
            return result;
         } else {
            SessionCommand command = new SessionCommand();
            command.sessionId = controller.pendingSessionId;
            controller.prepare();
            controller.reset();
            result = controller.sendRequest(command);
            return result;
         }
      }
   }
}
