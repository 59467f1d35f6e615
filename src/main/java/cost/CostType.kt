package cost

/** Which cost the driver edits on the payment confirmation: the whole total or only the extra cost. */
enum class CostType { TOTAL, EXTRA }
