// Stand-in for the result of a Google Play services device check (its status code; Play services is
// not served by Maven Central). Code 0 means the check passed.
package verification;

public final class CheckResult {
    public final int code;

    public CheckResult(int code) {
        this.code = code;
    }
}
