package license;

import app.screen.ScreenFeature;

import java.util.Locale;
import java.util.function.Function;

/**
 * The profile edit's license field filter (kind 10): the license number trimmed and in upper case;
 * a text that only changed in case or surrounding spaces is dropped (null), so it sends no change.
 */
public final class LicenseFilter implements Function<Object, Object> {
    public final ScreenFeature feature;
    public final int kind;
    private String last;

    public LicenseFilter(ScreenFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public Object apply(Object text) {
        if (kind != 10) {
            throw new IllegalStateException("LicenseFilter has no kind " + kind);
        }
        String license = ((String) text).trim().toUpperCase(Locale.ROOT);
        if (license.equals(last)) {
            return null;
        }
        last = license;
        return license;
    }
}
