/*
 * Same createSegment reference as SegmentCreator: invoke builds an hh.j from the id, the previous
 * segment and 0.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

object SegmentCreatorBackup : FunctionReferenceImpl(
	2,
	hh.i_2::class.java,
	"createSegment",
	"createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
	1
), Function2<Long, hh.j?, Any?> {
	override fun invoke(id: Long, prev: hh.j?) = hh.j(id, prev, 0)
}
