/*
 * Builds, when asked, the Completable that resends a pending session command through
 * ConnectionManager: caseId 0 sends the pending profile id, and any other id sends the pending
 * session id. When the chosen pending value is null it returns an empty Completable that completes
 * at once. Otherwise it calls prepare and then reset on the manager before handing the command to
 * sendRequest.
 */
package app.connection;

import proto.SessionCommand;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class PendingRequestSupplier implements Supplier {
   public final int caseId;
   public final ConnectionManager controller;

   public PendingRequestSupplier(ConnectionManager controller, int caseId) {
      this.caseId = caseId;
      this.controller = controller;
   }

   @Override
   public final Object get() {
      ConnectionManager controller;
      Completable result;
      if (this.caseId == 0) {
         controller = this.controller;
         if (controller.pendingProfileId == null) {
            result = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
            return result;
         } else {
            // The id is copied into the command before prepare and reset run, so the command keeps
            // it even if those calls change the pending field.
            SessionCommand command = new SessionCommand();
            command.profileId = controller.pendingProfileId;
            controller.prepare();
            controller.reset();
            result = controller.sendRequest(command);
            return result;
         }
      } else {
         controller = this.controller;
         if (controller.pendingSessionId == null) {
            result = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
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
