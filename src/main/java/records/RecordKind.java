package records;

import jobs.JobType;

/**
 * What a row of the orders list stands for: one of the driver's orders, or an offer. It is the
 * pre-orders' job type (jobs.JobType, which implements it) under the name the list's rows use, so a
 * filter row's kind is the type the pre-orders screen selects.
 */
public interface RecordKind {
    JobType ORDER = JobType.ORDER;
    JobType OFFER = JobType.OFFER;
}
