package dialogs

import io.reactivex.rxjava3.subjects.MaybeSubject
import screen.Screen

/**
 * One dialog asked for by a screen: the screen that asked (owner) and what to show (content, built
 * by the dialog's factory). The host showing it calls complete once with how the dialog was left.
 */
class DialogRequest(@JvmField val owner: Screen, @JvmField val content: Any?) {
    @JvmField
    val result: MaybeSubject<Any> = MaybeSubject.create()

    /** The dialog was left: a null result (dismissed) ends the request without a value. */
    fun complete(raw: Any?) {
        if (raw == null) result.onComplete() else result.onSuccess(raw)
    }
}
