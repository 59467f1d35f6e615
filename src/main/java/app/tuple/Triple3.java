package app.tuple;

import driver.bubble.BubbleFormat;

import java.util.Objects;

import app.strings.SessionStateCode;

/**
 * Extends Pair2 with a third value and folds it into equality, hashing and the text form.
 */
public final class Triple3 extends Pair2 {
    public final Object third;

    public Triple3(Object first, Object second, Object third) {
        super(first, second);
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check comes first, then Pair2 compares first and second. third is
        // compared last; null fields are equal to null.
        if (obj == null || Triple3.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        return Objects.equals(this.third, ((Triple3) obj).third);
    }

    @Override
    public final int hashCode() {
        // Wraps the Pair2 hash. With all three fields null, 30752 becomes 31 * (31 + 30752) =
        // 954273.
        return Objects.hash(super.hashCode(), this.third);
    }

    @Override
    public final String toString() {
        // Each field passes through String.valueOf first, so null fields print as null instead of
        // throwing.
        String firstText = String.valueOf(this.first);
        String secondText = String.valueOf(this.second);
        String thirdText = String.valueOf(this.third);
        return BubbleFormat.finish(SessionStateCode.start("(1=", firstText, ", 2=", secondText, ", 3="), thirdText, ")");
    }
}
