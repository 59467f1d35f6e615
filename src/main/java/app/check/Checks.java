package app.check;

/** The same checks as app.checks.Checks (app.factory.ComponentProvider names this package). */
public final class Checks extends app.checks.Checks {
    private Checks() {
    }
}
