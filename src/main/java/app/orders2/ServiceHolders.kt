package app.orders2

import services.ServiceHolder

/** The launcher of other apps a services holder carries (its primary value). */
val ServiceHolder.launcher: Any?
    get() = primary

/** The service a services holder carries beside the launcher (its secondary value). */
val ServiceHolder.service: Any?
    get() = secondary
