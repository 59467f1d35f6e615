/*
 * Collects static helpers in the companion of an abstract callback class: packing and combining
 * constraint ranges into a Long, building an app-indexing API request, picking item title and
 * subtitle strings by a type ordinal, level-gated Android logging, walking a node chain for a
 * coordinator, waiting on an already finished future, and converting between amount and currency
 * models. The constraint helpers form one path: createConstraintsWithFlags calls
 * createConstraints, which validates the ranges and hands them to packConstraints, which sizes
 * each axis with getSizeBitCount. All logging helpers share the mutable logLevel field through
 * isLoggable. The four model converters return null for null input.
 */
package app.util

import driver.bubble.MessageFormatter

import nodes.CoordinatorNode
import nodes.RecaptchaHandle
import nodes.NodeTraversal
import nodes.TraversableNode

import entity.DohRequest
import entity.PaymentResult

import session.ConnectionState
import session.SessionInfo

import model.Amount
import dto.ItemCategory
import model.CurrencyCode as ValueHandle

import layout.LayoutNodeWrapper

import math.SizeMath

import request.RequestFactory

import android.os.Bundle
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import app.lazy.FallbackException

import collection.MutableNodeList

import media.AnyMediaType
import media.ImageMediaType
import media.MediaType

import java.util.Locale
import java.util.concurrent.ExecutionException

import modifier.UrlCodec

import api.ApiRequest
import core.AppContext
import api.RequestConfig
import api.RequestListener

import app.strings.SessionStateCode

import unit.SizeBits
import device.DeviceSessionId
import geometry.SizeCombiner

import checks.Preconditions
import concurrent.CaptureResultFuture

import item.ItemType
import source.ItemSource
import fallback.ItemFallback

import common.ConstraintLogger

abstract class AppUtils {


    abstract fun onMessage(remoteMessage: com.google.firebase.messaging.r_2)

    abstract fun onFailure(throwable: Throwable)


    companion object {

        /** The title of a failed verification's dialog. */
        @JvmStatic
        fun titleFor(failure: app.auth.AuthFailure?, strings: strings.Strings, appInfo: app.presenter.AppInfo): String =
            strings.errorTitle()

        /** The message of a failed verification: the server's message, or the save failure's text. */
        @JvmStatic
        fun messageFor(failure: app.auth.AuthFailure?, strings: strings.Strings, appInfo: app.presenter.AppInfo): String =
            failure?.message ?: strings.saveFailedMessage()



            // The high 32 bits of packed2 are read as a width and the low 32 bits as a height.
            // Each goes to SizeMath.clamp with the matching minimum and maximum that SizeBits
            // reads from packed1. The two results are then joined by SizeCombiner.combine.
            @JvmStatic
            fun combineConstraints(packed1: Long, packed2: Long): Long {
                val minWidth = SizeMath.clamp(
                    (packed2 shr 32).toInt(),
                    SizeBits.minWidth(packed1),
                    SizeBits.maxWidth(packed1)
                )

                // Masking with 0xFFFFFFFF keeps only the low 32 bits, so the width stored in the
                // high half cannot leak into the height.
                val minHeight = SizeMath.clamp(
                    (packed2 and 0xFFFFFFFF).toInt(),
                    SizeBits.minHeight(packed1),
                    SizeBits.maxHeight(packed1)
                )

                return SizeCombiner.combine(minWidth, minHeight)
            }

        // Returns null when jsonTree is null. Otherwise it returns the request from RequestFactory
        // with its parameters filled in and a listener attached.
        @JvmStatic
        fun buildAppIndexingRequest(
            jsonTree: String?,
            config: RequestConfig?,
            baseUrl: String?
        ): ApiRequest? {
            // Returning here keeps a missing tree from creating any request at all.
            val json = jsonTree ?: return null
            // Locale.US fixes how the string is formatted, so the URL does not change with the
            // device locale.
            val url = String.format(Locale.US, "%s/app_indexing", baseUrl)

            val request = RequestFactory.create(config,
                url, null, null
            )

            val existingBundle = request.parameters

            // Keys already in the request's bundle are kept, and the fields below are added to
            // them or overwrite them. A fresh Bundle is used only when the request has none.
            val bundle = existingBundle ?: Bundle()

            bundle.putString("tree", json)
            val ctx = AppContext.get()

            // If the package lookup fails, an empty version name is stored instead and the request
            // is still built.
            val versionName: String = try {
                val packageInfo =
                    ctx.packageManager.getPackageInfo(
                        ctx.packageName,
                        0
                    )
                packageInfo.versionName
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                ""
            }

            bundle.putString(
                "app_version",
                versionName
            )
            bundle.putString("platform", "android")
            bundle.putString("request_type", "app_indexing")
            bundle.putString(
                "device_session_id",
                DeviceSessionId.get()
            )

            // The bundle is assigned back, which attaches it when it was newly created above.
            request.parameters = bundle
            request.setListener(
                RequestListener(2)
            )

            return request
        }

        // Returns how many bits a size needs. For example, 100 gives 13 and 10000 gives 15. Any
        // size of 262143 or more returns 255, which makes any bit sum in packConstraints go past
        // 31 and throw.
        @JvmStatic
        fun getSizeBitCount(sizePx: Int): Int {
            return when {
                sizePx < 8191   -> 13
                sizePx < 32767  -> 15
                sizePx < 65535  -> 16
                sizePx < 262143 -> 18
                else            -> 255
            }
        }

        // Returns the largest size left for the other axis, given the 31 bits that packConstraints
        // allows, as (1 shl (31 − bits)) − 2. For example, a size under 8191 needs 13 bits, which
        // leaves 18 bits and 262142. A size of 262143 or more throws IllegalArgumentException.
        @JvmStatic
        fun getMaxSizeBits(size: Int) = when {
            size < 8191   -> 262142
            size < 32767  -> 65534
            size < 65535  -> 32766
            size < 262143 -> 8190
            else          -> throw IllegalArgumentException(
                MessageFormatter.format(
                    size,
                    "Can't represent a size of ",
                    " in Constraints"
                ),
            )
        }

        // Callers are expected to have checked the ranges first, as createConstraints does.
        @JvmStatic
        fun packConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int,
        ): Long {
            // An unbounded maximum (Int.MAX_VALUE) is sized by its minimum instead. For example,
            // minHeight 20 with an unbounded maxHeight needs only 13 bits.
            val heightToCheckSize = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val yBits = getSizeBitCount(heightToCheckSize)

            val widthToCheckBits = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val xBits = getSizeBitCount(widthToCheckBits)

            // The two axes must fit in 31 bits together. For example, 18 + 13 bits passes, while
            // 18 + 15 fails.
            if (xBits + yBits > 31) {
                throw IllegalArgumentException("Can't represent a width of $widthToCheckBits and height of $heightToCheckSize in Constraints")
            }

            // Stores each maximum plus one, with Int.MAX_VALUE turned into 0. For maxWidth 100:
            // 101 shr 31 is 0, its inv() is −1, and the result is 101. For Int.MAX_VALUE, the +1
            // overflows to Int.MIN_VALUE, shr 31 gives −1, its inv() is 0, and the result is 0.
            val maxBounds = (maxWidth + 1) and (maxWidth + 1 shr 31).inv()
            val minBounds = (maxHeight + 1) and (maxHeight + 1 shr 31).inv()
            // The index records which bit split was used and is stored in the lowest bits of the
            // result. Index 0 is also used for any other count, although a count of 255 has
            // already thrown above.
            val widthTypeIndex =
                when (xBits) {
                    13 -> 0
                    15 -> 1
                    16 -> 2
                    18 -> 3
                    else -> 0
                }

            // The index works out to these height shifts: index 0 gives 0, 1 gives 2, 2 gives 3
            // and 3 gives 5.
            val shiftHeight = ((widthTypeIndex and 1) shl 1) + (((2 and widthTypeIndex) shr 1) * 3)

            // Example: minWidth 10, maxWidth 100, minHeight 20, maxHeight unbounded. This gives
            // index 0 and shift 0, so the result is (10 shl 2) or (101 shl 33) or (20 shl 15) or
            // (0 shl 46) or 0.
            return (minWidth.toLong() shl 2) or (maxBounds.toLong() shl 33) or (minHeight.toLong() shl (shiftHeight + 15)) or (minBounds.toLong() shl (shiftHeight + 46)) or widthTypeIndex.toLong()
        }

            // Requires maxWidth ≥ minWidth, maxHeight ≥ minHeight, and both minimums ≥ 0. Each
            // failed check is first reported to ConstraintLogger.fail and then throws
            // NullPointerException, so an invalid range never reaches packConstraints.
            @JvmStatic
            fun createConstraints(
                minWidth: Int,
                maxWidth: Int,
                minHeight: Int,
                maxHeight: Int,
            ): Long {
                if (maxWidth < minWidth) {
                    ConstraintLogger.fail("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
                    throw NullPointerException()
                }

                if (maxHeight < minHeight) {
                    ConstraintLogger.fail("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
                    throw NullPointerException()
                }

                if (!(minWidth >= 0 && minHeight >= 0)) {
                    ConstraintLogger.fail("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
                    throw NullPointerException()
                }

                return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
            }

            // Both minimums are always 0.
            @JvmStatic
            fun createConstraintsWithFlags(minWidth: Int, maxWidth: Int, flags: Int): Long {
                // If flag bit 2 is set, the width is unbounded. Otherwise the minWidth argument
                // becomes the maximum width.
                val adjustedMaxWidth = if ((flags and 2) != 0) Int.MAX_VALUE else minWidth

                // If flag bit 8 is set, the height is unbounded. Otherwise the maxWidth argument
                // becomes the maximum height. For example, flags 0 with arguments 100 and 200 give
                // createConstraints(0, 100, 0, 200), and flags 10 leave both axes unbounded.
                val adjustedMaxHeight = if ((flags and 8) != 0) Int.MAX_VALUE else maxWidth

                return createConstraints(0, adjustedMaxWidth, 0, adjustedMaxHeight)
            }

        // The branch is chosen by the ordinal that SessionStateCode gives for itemType.code, not
        // by the code itself. Ordinal 6 throws NullPointerException, and any ordinal above 13
        // returns null.
        @JvmStatic
        fun selectPrimaryString(
            itemType: ItemType,
            item: ItemSource,
            addressInfo: ItemFallback
        ): String? = when (SessionStateCode.ordinalOf(itemType.code)) {
            0       -> item.titleForFirstType()
            1       -> item.titleForSecondType()
            2       -> item.titleForThirdType()
            3       -> item.titleForFourthType()
            4       -> item.titleForFifthType()
            5       -> item.titleForSixthType()
            6       -> throw NullPointerException()
            7       -> item.titleForEighthType()
            8       -> item.titleForNinthType()
            // Ordinals 9 and 11 both take the fallback title from addressInfo, while 10 takes its
            // alternate title.
            9, 11   -> addressInfo.fallbackTitle()
            10      -> addressInfo.alternateTitle()
            12      -> item.titleForThirteenthType()
            13      -> item.titleForFourteenthType()
            else    -> null
        }

        // Uses the same ordinal lookup as selectPrimaryString. Ordinals 4, 5 and 13 have a primary
        // string but no secondary one, so they return null here.
        @JvmStatic
        fun selectSecondaryString(
            itemType: ItemType,
            item: ItemSource,
            addressInfo: ItemFallback
        ): String? = when (SessionStateCode.ordinalOf(itemType.code)) {
            // Ordinals 6, 7 and 8 all end up with groupSubtitle, spread over two branches.
            0, 2, 3, 12 -> item.commonSubtitle()
            1           -> item.subtitleForSecondType()
            6           -> item.groupSubtitle()
            7, 8        -> item.groupSubtitle()
            9, 11       -> addressInfo.fallbackSubtitle()
            10          -> addressInfo.alternateSubtitle()
            else        -> null
        }

        // Level 6 is android.util.Log.ERROR. The message is dropped unless isLoggable allows that
        // level for the tag.
        @JvmStatic
        fun logError(tag: String?, message: String) {
            val level = 6
            if (!isLoggable(level, tag)) return
            android.util.Log.e(tag, message)
        }



        @JvmStatic
        fun logErrorWithThrowable(tag: String?, message: String, throwable: Throwable) {
            val level = 6
            if (!isLoggable(level, tag)) return
            android.util.Log.e(tag, message, throwable)
        }



        @JvmStatic
        fun logWarning(tag: String?, message: String) {
            val level = 5
            if (!isLoggable(level, tag)) return
            android.util.Log.w(tag, message)
        }

        @JvmStatic
        fun logDebug(tag: String?, message: String) {
            val level = 3
            if (!isLoggable(level, tag)) return
            android.util.Log.d(tag, message)
        }

        // The root checks (app.security.root.RootDetector) log by message only, under its name.
        @JvmStatic
        fun logDebug(message: String) = logDebug("RootDetector", message)

        @JvmStatic
        fun logWarn(message: String) = logWarning("RootDetector", message)



        // Shared by every log helper here, and any code can change it at run time. With the
        // default of Log.DEBUG (3), every debug, warning and error call passes the first test in
        // isLoggable.
        @JvmField
        var logLevel = android.util.Log.DEBUG

        // A message is logged when its level is at or above logLevel, or when the platform enables
        // the tag for that level. For example, with logLevel set to 6, a debug message (3) is
        // logged only if Log.isLoggable(tag, 3) returns true.
        @JvmStatic
        fun isLoggable(level: Int, tag: String?): Boolean {
            return (logLevel <= level)
                || android.util.Log.isLoggable(tag, level)
        }



        // Starts at the head of stableRef.nodes and walks from each node to its child. Each node
        // whose kindMask has bit 8 is explored further through its delegates.
        @JvmStatic
        fun visitNodesOfType(stableRef: RecaptchaHandle) {
            val chain = stableRef.nodes
            val entryNode = chain.head as UrlCodec
            val entryMask = entryNode.aggregateMask and 8

            // If the head's aggregateMask lacks bit 8, nothing is walked at all.
            if (entryMask == 0) return

            var node: UrlCodec? = entryNode
            while (node != null) {
                // Only nodes whose kindMask has bit 8 start an inner walk. Other nodes are passed
                // by on the way to the next child.
                if ((node.kindMask and 8) != 0) {
                    var subNode: UrlCodec? = node
                    var bag: MutableNodeList? = null
                    while (subNode != null) {
                        if (subNode is CoordinatorNode) {
                            // coordinator nodes need no further work here
                        } else if ((subNode.kindMask and 8) != 0 && subNode is TraversableNode) {
                            // Scans the delegate chain of this TraversableNode and counts the
                            // descendants whose kindMask has bit 8.
                            var count = 0
                            var descendant: UrlCodec? = (subNode as TraversableNode).delegate
                            while (descendant != null) {
                                if ((descendant.kindMask and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        // The first match replaces subNode. If it turns out to be
                                        // the only match, the continue below re-examines it
                                        // directly, without using the bag.
                                        subNode = descendant
                                    } else {
                                        // From the second match on, the bag is created with 16
                                        // empty slots. The pending first match is moved into it,
                                        // so every match waits in the bag.
                                        if (bag == null) {
                                            bag = MutableNodeList(arrayOfNulls<UrlCodec?>(16))
                                        }
                                        if (subNode != null) {
                                            bag.add(subNode)
                                            subNode = null
                                        }
                                        bag.add(descendant)
                                    }
                                }
                                descendant = descendant.child
                            }
                            if (count == 1) continue
                        }
                        // Takes the next pending node from the bag. How null is returned for a
                        // null or empty bag, which ends the inner loop, depends on
                        // NodeTraversal.nextNode.
                        subNode = NodeTraversal.nextNode(bag)
                    }
                }
                // The outer walk stops at the first node whose aggregateMask lacks bit 8, so nodes
                // after it are never visited.
                if ((node.aggregateMask and 8) == 0) break
                node = node.child
            }
        }

        // Uses the same walk as visitNodesOfType, but stops at the first CoordinatorNode it
        // reaches in that order. It wraps that node's node, the merged flag, stableRef and
        // stableRef.coordinates() into a LayoutNodeWrapper.
        @JvmStatic
        fun findLayoutCoordinator(
            stableRef: RecaptchaHandle,
            merged: Boolean
        ): LayoutNodeWrapper {
            val node = stableRef.nodes
            var cursor: UrlCodec? = null
            val entryNode = node.head as UrlCodec
            val entryMask = entryNode.aggregateMask and 8

            if (entryMask != 0) {
                var node: UrlCodec? = entryNode
                l1@ while (node != null) {
                    if ((node.kindMask and 8) != 0) {
                        var subNode: UrlCodec? = node
                        var bag: MutableNodeList? = null
                        while (subNode != null) {
                            // The labelled break leaves both loops at once, so the first
                            // coordinator found wins.
                            if (subNode is CoordinatorNode) {
                                cursor = subNode
                                break@l1
                            } else if ((subNode.kindMask and 8) != 0 && subNode is TraversableNode) {
                                var count = 0
                                var descendant: UrlCodec? = (subNode as TraversableNode).delegate
                                while (descendant != null) {
                                    if ((descendant.kindMask and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            subNode = descendant
                                        } else {
                                            if (bag == null) {
                                                bag = MutableNodeList(arrayOfNulls<UrlCodec?>(16))
                                            }
                                            if (subNode != null) {
                                                bag.add(subNode)
                                                subNode = null
                                            }
                                            bag.add(descendant)
                                        }
                                    }
                                    descendant = descendant.child
                                }
                                if (count == 1) continue
                            }
                            subNode = NodeTraversal.nextNode(bag)
                        }
                    }
                    if ((node.aggregateMask and 8) == 0) break
                    node = node.child
                }
            }

            // Throws if the walk found no CoordinatorNode, or if coordinates() returns null on the
            // next line. Callers need a reachable coordinator and non-null coordinates.
            val container = (cursor as CoordinatorNode).node
            val coordinates = stableRef.coordinates()
            return LayoutNodeWrapper(container, merged, stableRef, coordinates!!)
        }

        // Maps by the position of sourceType.type in its enum. For example, ordinal 5 becomes
        // ItemType(11), and ordinals 1, 2, 4, 6, 9 and anything above 12 give null.
        @JvmStatic
        fun mapToAppItemType(sourceType: ItemCategory): ItemType? = when (sourceType.type.ordinal) {
            0  -> ItemType(1)
            3  -> ItemType(3)
            5  -> ItemType(11)
            7  -> ItemType(2)
            8  -> ItemType(6)
            10 -> ItemType(4)
            11 -> ItemType(5)
            12 -> ItemType(13)
            else  -> null
        }

        @JvmStatic
        fun findViewParent(
            connection: InputConnection?,
            info: EditorInfo,
            view: TextView
        ) {
            if (connection != null && info.hintText == null) {
                var viewParent: ViewParent? = view.parent
                // Climbs the parents until the first one that is not a View. This happens only
                // when there is a connection and the editor info has no hint text.
                while (viewParent is View) {
                    viewParent = viewParent.parent
                }
            }
        }
        @JvmStatic
        fun getMimeType(input: MediaType): String? = when (input) {
            is ImageMediaType -> "image/*"
            is AnyMediaType   -> null
            else              -> throw FallbackException(0)
        }


        @JvmStatic
        fun toPlainModel(sessionInfo: SessionInfo): ConnectionState =
            ConnectionState(
                sessionInfo.platform,
                sessionInfo.sessionToken
            )

        // Blocks until get() completes, even if the thread is interrupted. It returns nothing and
        // discards the future's value.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: CaptureResultFuture) {
            var interrupted = false
            // The future is expected to be done already, so the get() call below is not meant to
            // wait. Preconditions.checkCondition is given future.isDone and the formatted message.
            Preconditions.checkCondition(
                future,
                "Future was expected to be done: %s",
                future.isDone
            )
            do {
                try {
                    future.get()
                    break
                } catch (_: InterruptedException) {
                    // An interrupt is recorded and get() is retried, so a waiting caller is not
                    // cut short.
                    interrupted = true
                } catch (t: Throwable) {
                    // The interrupt flag is set again before any other failure propagates, such as
                    // an ExecutionException, so the caller can still see the interrupt.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw t
                }
            } while (true)
            // After a successful get(), any interrupt that was swallowed is restored to the
            // thread.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }

            // Converts an Amount to a PaymentResult that keeps the value and wraps the currency's
            // value with DohRequest.of. A null currency passes null to DohRequest.of.
            @JvmStatic
            fun convertFromPlainModel(request: Amount?): PaymentResult? = request?.let {
                PaymentResult(
                    it.value,
                    DohRequest.of(it.currency?.value)
                )
            }

            // ValueHandle is the alias imported for model.CurrencyCode. This goes from that code
            // to a DohRequest, the reverse of convertToHandle.
            @JvmStatic
            fun convertToHandleInverse(handle: ValueHandle?): DohRequest? = handle?.let {
                DohRequest.of(it.value)
            }

        @JvmStatic
        fun convertToHandle(request: DohRequest?): ValueHandle? = request?.let {
            ValueHandle.of(it.value)
        }

        // The reverse of convertFromPlainModel: it rebuilds an Amount from the result's amount and
        // a CurrencyCode made from the handle's value.
        @JvmStatic
        fun convertFromFormat(result: PaymentResult?): Amount? = result?.let {
            Amount(
                it.amount,
                ValueHandle.of(it.handle.value)
            )
        }

    }}
