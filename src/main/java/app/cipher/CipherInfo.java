/*
 * Immutable value pairing an int strategy with a list of CipherKind entries, with value equality,
 * hashing and a readable text form. equals compares the lists element by element through an
 * ElementEquality helper and the strategies by value, hashCode mixes a list hash with the
 * strategy, and toString renders each cipher by its value field.
 */
package app.cipher;

import app.strings.SessionStateCode;

import com.google.android.gms.internal.measurement.M_2;

import app.screen.ScreenConfigurator;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import text.Strings;

import app.util.ElementEquality;
import app.util.Utils;

public final class CipherInfo {
    public final List<CipherKind> ciphers;
    public final int strategy;

    public CipherInfo(int strategy, List ciphers) {
        // Collections.unmodifiableList gives a read-only view rather than a copy, so later changes
        // to the caller's list still show through ciphers.
        this.ciphers = Collections.unmodifiableList(ciphers);
        this.strategy = strategy;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || CipherInfo.class != obj.getClass()) {
            return false;
        }
        CipherInfo cipherInfo = (CipherInfo) obj;
        // Both parts must match: the lists are compared with the supplied element equality rather
        // than List.equals, and the strategies by int value.
        if (Utils.listsEqual(this.ciphers, cipherInfo.ciphers, new ElementEquality(new ScreenConfigurator(16))) && this.strategy == cipherInfo.strategy) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Utils.listHash(this.ciphers), SessionStateCode.valueOf(this.strategy)});
    }

    @Override
    public final String toString() {
        // The ciphers print as their value fields joined by ", " inside brackets, so values 1 and
        // 2 give "[1, 2]".
        return SessionStateCode.concat("CipherInfo{ciphers=", Strings.concat("[", Utils.join(this.ciphers, ", ", cipher -> String.valueOf(((CipherKind) cipher).value)), "]"), ", strategy=", M_2.i(this.strategy), "}");
    }
}
