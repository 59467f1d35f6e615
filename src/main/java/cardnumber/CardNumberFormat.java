package cardnumber;

import formatting.TextFormatter;

/** How card numbers are shown. */
public final class CardNumberFormat {
    /**
     * Groups the digits of a card number in fours, "4111111111111111" as "4111 1111 1111 1111";
     * spaces already in the text are dropped first. Null stays null.
     */
    public static final TextFormatter formatter = text -> {
        if (text == null) {
            return null;
        }
        String digits = text.replace(" ", "");
        StringBuilder builder = new StringBuilder(digits.length() + digits.length() / 4);
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    };

    private CardNumberFormat() {
    }
}
