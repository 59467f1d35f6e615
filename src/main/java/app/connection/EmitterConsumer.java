/*
 * Adapts a MaybeSubject to an RxJava Consumer: caseId 0 completes it with the value as a
 * StatusEvent, 1 fails it with the value as a Throwable, and any other id completes it with a
 * PhoneNumberState.
 */
package app.connection;

import proto.PhoneNumberState;
import proto.StatusEvent;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.MaybeSubject;

public final class EmitterConsumer implements Consumer {
   public final int caseId;
   public final MaybeSubject emitter;

   public EmitterConsumer(MaybeSubject emitter, int caseId) {
      this.caseId = caseId;
      this.emitter = emitter;
   }

   @Override
   public final void accept(Object value) {
      switch(this.caseId) {
      case 0:
         this.emitter.onSuccess((StatusEvent)value);
         return;
      case 1:
         this.emitter.onError((Throwable)value);
         return;
      // Any id other than 0 or 1 lands here.
      default:
         this.emitter.onSuccess((PhoneNumberState)value);
         return;
      }
   }
}
