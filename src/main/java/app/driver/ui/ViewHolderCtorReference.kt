/*
 * A single function object that builds a TripItemViewHolder from a row View. It can be passed
 * wherever a (View) -> Any? factory is expected.
 */
package app.driver.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Constructor reference to [TripItemViewHolder].
 */
object ViewHolderCtorReference : FunctionReferenceImpl(
    1,
    TripItemViewHolder::class.java,
    "<init>",
    "<init>(Landroid/view/View;)V",
    0,
), (View) -> Any? {

    override fun invoke(p0: View): Any? = TripItemViewHolder(
        p0,
    )
}
