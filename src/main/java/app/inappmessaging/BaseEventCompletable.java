/*
 * Abstract extension of EventCompletable that declares no members of its own.
 */
package app.inappmessaging;

import adapter.EventCompletable;

public abstract class BaseEventCompletable extends EventCompletable {

}
