/*
 * Function reference named createSegment whose invoke builds an hh.j from a segment id, the
 * previous segment and 0.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

object SegmentCreator : FunctionReferenceImpl(
    2,
    hh.i_2::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), Function2<Long, hh.j?, Any?> {
    override fun invoke(p1: Long, p2: hh.j?) = hh.j(p1, p2, 0)
}
