/*
 * Defines fixed sets of OrderStatus values used to classify orders, built with setOf and union
 * into read-only HashSets, plus mapStatusToFlag for the three in-ride statuses. FilterPredicate
 * tests membership in driverActiveStatuses. Static fields are initialized in textual order, so
 * each set given to union is declared above the set built from it.
 */
package app.pricing;

import domain.OrderStatus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility class for mapping order statuses to flags and providing const status sets.
 */
public abstract class RideStatusSets {

    /**
     * Collects the arguments into a new HashSet, so duplicates collapse and order is lost; the
     * result is a read-only view, so add or remove on it throws UnsupportedOperationException.
     */
    @SafeVarargs
    public static <T> Set<T> setOf(T... statuses) {
        Set<T> set = new HashSet<>();
        Collections.addAll(set, statuses);
        return Collections.unmodifiableSet(set);
    }

    private static final Set<OrderStatus> searchStatuses =
            setOf(OrderStatus.SEARCH);
    public static final Set<OrderStatus> assignedStatuses =
            setOf(OrderStatus.ASSIGNED);
    public static final Set<OrderStatus> searchOrAssignedStatuses =
            union(searchStatuses, assignedStatuses);
    public static final Set<OrderStatus> startedOrArrivedStatuses =
            setOf(OrderStatus.STARTED, OrderStatus.ARRIVED);
    /**
     * Holds STARTED, ARRIVED, TRANSFERRING, REVIEW_SUMMARY and PAYMENT; no FINISHED status is in
     * it.
     */
    public static final Set<OrderStatus> completedStatuses =
            setOf(
                    OrderStatus.STARTED,
                    OrderStatus.ARRIVED,
                    OrderStatus.TRANSFERRING,
                    OrderStatus.REVIEW_SUMMARY,
                    OrderStatus.PAYMENT);
    /**
     * The three statuses during the ride itself; mapStatusToFlag gives each of them a flag.
     */
    public static final Set<OrderStatus> driverActiveStatuses =
            setOf(
                    OrderStatus.STARTED,
                    OrderStatus.ARRIVED,
                    OrderStatus.TRANSFERRING);
    public static final Set<OrderStatus> transferringStatuses =
            setOf(OrderStatus.TRANSFERRING);
    private static final Set<OrderStatus> finalPaymentStatuses =
            setOf(
                    OrderStatus.TRANSFERRING,
                    OrderStatus.REVIEW_SUMMARY,
                    OrderStatus.PAYMENT);
    /**
     * Every status from SEARCH through PAYMENT: SEARCH, ASSIGNED and the five of
     * completedStatuses.
     */
    public static final Set<OrderStatus> nonFinalStatuses =
            union(searchOrAssignedStatuses, completedStatuses);
    public static final Set<OrderStatus> postTripStatuses =
            setOf(
                    OrderStatus.REVIEW_SUMMARY,
                    OrderStatus.PAYMENT,
                    OrderStatus.FINISHED_PAID,
                    OrderStatus.FINISHED_UNPAID);
    public static final Set<OrderStatus> finishedStatuses =
            setOf(
                    OrderStatus.FINISHED_PAID,
                    OrderStatus.FINISHED_UNPAID);
    /**
     * Declared before cancelledStatuses, which reads it in its initializer; Java rejects such a
     * use by simple name before the declaration.
     */
    private static final Set<OrderStatus> cancelledAfterPickupStatuses =
            setOf(
                    OrderStatus.CANCELLED_DRIVER_OFFLINE,
                    OrderStatus.CANCELLED_SEARCH_EXCEEDED,
                    OrderStatus.CANCELLED_EXPIRED,
                    OrderStatus.CANCELLED_BY_SYSTEM);
    private static final Set<OrderStatus> cancelledByDriverStatuses =
            setOf(
                    OrderStatus.CANCELLED_BY_DRIVER,
                    OrderStatus.CANCELLED_NO_PASSENGER);
    public static final Set<OrderStatus> cancelledBeforePickupStatuses =
            setOf(
                    OrderStatus.CANCELLED_DECIDED_NOT_TO_GO,
                    OrderStatus.CANCELLED_NO_TAXI);
    /**
     * Nine cancellation statuses in all: the four system and timeout ones, the two by the driver,
     * the two before pickup and CANCELLED_BY_DISPATCHER.
     */
    public static final Set<OrderStatus> cancelledStatuses =
            union(
                    cancelledAfterPickupStatuses,
                    cancelledByDriverStatuses,
                    cancelledBeforePickupStatuses,
                    setOf(OrderStatus.CANCELLED_BY_DISPATCHER));
    private static final Set<OrderStatus> driverOrPassengerCancelledStatuses =
            union(cancelledByDriverStatuses, cancelledBeforePickupStatuses);
    /**
     * Mixes cancellations with FINISHED_UNPAID; CANCELLED_DRIVER_OFFLINE is here and also in
     * cancelledAfterPickupStatuses.
     */
    private static final Set<OrderStatus> driverCancelledOrUnpaidStatuses =
            setOf(
                    OrderStatus.CANCELLED_BY_DRIVER,
                    OrderStatus.CANCELLED_NO_PASSENGER,
                    OrderStatus.CANCELLED_DRIVER_OFFLINE,
                    OrderStatus.FINISHED_UNPAID);
    private static final Set<OrderStatus> cancelledOrUnpaidStatuses =
            union(
                    driverCancelledOrUnpaidStatuses,
                    setOf(OrderStatus.CANCELLED_SEARCH_EXCEEDED));
    private static final Set<OrderStatus> cancelledBeforeAcceptanceStatuses =
            setOf(OrderStatus.CANCELLED_NO_TAXI);
    /**
     * Adds CANCELLED_NO_TAXI to the four statuses of driverCancelledOrUnpaidStatuses.
     */
    private static final Set<OrderStatus> cancelledBeforeAcceptanceStatusesExt =
            union(
                    driverCancelledOrUnpaidStatuses,
                    cancelledBeforeAcceptanceStatuses);
    /**
     * The same members as driverCancelledOrUnpaidStatuses plus FINISHED_PAID.
     */
    private static final Set<OrderStatus> finishedStatusesExt =
            setOf(
                    OrderStatus.CANCELLED_BY_DRIVER,
                    OrderStatus.CANCELLED_NO_PASSENGER,
                    OrderStatus.CANCELLED_DRIVER_OFFLINE,
                    OrderStatus.FINISHED_PAID,
                    OrderStatus.FINISHED_UNPAID);
    /**
     * The statuses of an order the driver is working on, from ASSIGNED through PAYMENT.
     */
    public static final Set<OrderStatus> activeStatuses =
            union(assignedStatuses, completedStatuses);
    /**
     * The statuses after which an order does not change any more: finished or cancelled.
     */
    public static final Set<OrderStatus> finalStatuses =
            union(finishedStatuses, cancelledStatuses);
    /**
     * The ride itself: assigned, on the way, at the pickup and carrying the passenger.
     */
    public static final Set<OrderStatus> primaryStatuses =
            union(assignedStatuses, driverActiveStatuses);
    /**
     * The steps after the ride: the summary and the payment.
     */
    public static final Set<OrderStatus> secondaryStatuses =
            setOf(
                    OrderStatus.REVIEW_SUMMARY,
                    OrderStatus.PAYMENT);
    /**
     * Ended orders, which still count while the driver has not handled their end.
     */
    public static final Set<OrderStatus> conditionalStatuses =
            finalStatuses;

    /**
     * Maps a status to 1/0/null by its ordinal.
     *
     * @param orderStatus the order status
     * @return 0 for ordinals 20 and 21, 1 for ordinal 24, null otherwise
     */
    public static Integer mapStatusToFlag(OrderStatus orderStatus) {
        // The null check comes first because a switch on a null enum throws NullPointerException;
        // null input therefore maps to null.
        if (orderStatus != null) {
            switch (orderStatus) {
                // STARTED and ARRIVED give 0, TRANSFERRING gives 1; every other status falls
                // through to null.
                case STARTED:
                case ARRIVED:
                    return 0;
                case TRANSFERRING:
                    return 1;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Copies all members of the given sets into one new HashSet; with no arguments it returns an
     * empty set, and a null set among them throws NullPointerException at addAll.
     */
    @SafeVarargs
    public static <T> Set<T> union(Set<T>... sets) {
        Set<T> set = new HashSet<>();
        for (Set<T> s : sets) {
            set.addAll(s);
        }
        // Wrapped read-only like setOf, so the combined set cannot be changed through the returned
        // reference.
        return Collections.unmodifiableSet(set);
    }
}
