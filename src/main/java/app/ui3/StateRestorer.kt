/*
 * Supplies a Bundle of saved state in one of two modes chosen by kind. Kind 0 wraps an activity,
 * reads its delegate and returns an empty Bundle. Kind 1 starts with an empty set of class names,
 * passes itself to registry.c under the Restarter key, and saves a copy of the set under
 * classes_to_restore.
 */
package app.ui3

import android.os.Bundle
import app.ui3.j
import java.util.ArrayList
import java.util.LinkedHashSet

class StateRestorer private constructor(@JvmField val value: Any, @JvmField val kind: Int) : m2.c_2 {
    private val activity get() = value as j
    private val classes get() = value as LinkedHashSet<String>

    constructor(registry: m2.d_2) : this(LinkedHashSet<String>(), 1) {
        registry.c("androidx.savedstate.Restarter", this)
    }

    constructor(activity: j) : this(activity, 0)

    override fun a(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                activity.delegate
                return bundle
            }
            else -> {
                return Bundle().apply {
                    putStringArrayList(
                        "classes_to_restore",
                        ArrayList(classes)
                    )
                }
            }
        }
    }
}
