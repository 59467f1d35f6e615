package app.targets;

/** Where a payment goes (ResultMapper 2 and 3 keep the present ones of optional values). */
public interface Target {
}
