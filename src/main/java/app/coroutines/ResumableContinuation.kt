package app.coroutines

import kotlin.coroutines.Continuation

/** A suspended waiter that is resumed once what it waits for is done. */
interface ResumableContinuation : Continuation<Unit>
