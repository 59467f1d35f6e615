package app.event;

import callbacks.ResultListener;
import functions.ValuePredicate;
import messages.Message;
import operators.Function3;
import parsing.ParsedEntry;
import platform.Fragments;
import session.AppSession;
import store.Registry;
import triggers.Trigger;

/**
 * Matches messages against an event name.
 */
public final class TriggerMatcher implements ValuePredicate, ResultListener, Function3 {

  public final String eventName;

  /**
   * @param eventName The event name a trigger must match.
   */
  public TriggerMatcher(final String eventName) {
    this.eventName = eventName;
  }

  /**
   * Checks whether a message is triggered by the event name.
   *
   * @param o The message.
   */
  @Override
  public boolean test(final Object o) {
    final Message message = (Message) o;

    final String eventName = this.eventName;

    // For ON_FOREGROUND, a message that matches foreground is accepted at once. Every other case,
    // including ON_FOREGROUND without a foreground match, searches the triggers.
    if (!eventName.equals("ON_FOREGROUND") || !message.matchesForeground()) {
      // The first trigger whose type name or event name equals the event name ends the search. A
      // message with no triggers yields false.
      for (final Trigger trigger : message.getTriggers()) {
        if (trigger.getType().toString().equals(eventName) ||
          trigger.getEvent().getName().equals(eventName)) {
          android.support.v4.media.session.b_2
            .k("The event " + eventName +
              " is contained in the list of triggers");
          return true;
        }
      }
    } else {
      return true;
    }
    /* Do Nothing if trigger not match. */
    return false;
  }

  @Override
  public Object apply(final Object o) {
    final AppSession s = (AppSession) o;
    final androidx.fragment.app.E_2 activity = Fragments.current;
    (s.entriesFor(activity))
      .add(eventName);
    final Object payload = s.build(activity);
    return payload;
  }

  @Override
  public void onResult(final boolean eventProcessed) {
    // Only processed events are parsed. A name that fails to parse, or lacks either part, is not
    // registered.
    if (eventProcessed) {
      try {
        final ParsedEntry orgDomain =
          new ParsedEntry(this.eventName);
        final boolean allFields = orgDomain.left != null && orgDomain.right != null;

        if (allFields) {
          Registry.register(orgDomain.key, orgDomain.toString());
        }
      } catch (final Exception e) {
        /* Parse failures are ignored. */
      }
    }
  }
}
