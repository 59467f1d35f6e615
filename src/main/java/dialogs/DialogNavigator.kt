package dialogs

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.function.Supplier
import screen.Screen

/**
 * Shows dialogs for screens and hands back their results. Each showForResult posts a DialogRequest
 * to requests (the host showing dialogs listens to it) and gives a Maybe of the parsed result; a
 * request of a screen that is closed by then ends empty.
 */
class DialogNavigator {
    private val requestSubject = PublishSubject.create<DialogRequest>()

    /** The dialogs asked for, in order. */
    val requests: Observable<DialogRequest> get() = requestSubject

    /** The dialogs asked for and not yet completed. */
    val pending = ArrayList<DialogRequest>()

    fun showForResult(owner: Screen, factory: Supplier<*>, parser: Function<Any, Any>): Maybe<Any> =
        Maybe.defer {
            val request = DialogRequest(owner, factory.get())
            pending.add(request)
            requestSubject.onNext(request)
            request.result
                .doFinally { pending.remove(request) }
                .filter { !owner.destroyed }
                .map(parser)
        }
}
