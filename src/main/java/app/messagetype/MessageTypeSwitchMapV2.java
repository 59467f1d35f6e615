/*
 * Builds a second MessageType ordinal table with a different numbering: CARD 1, MODAL 2,
 * IMAGE_ONLY 3, BANNER 4 and UNSUPPORTED 5. Numbers from this table and MessageTypeSwitchMap mean
 * different constants and must not be mixed.
 */
package app.messagetype;

import com.google.firebase.inappmessaging.model.MessageType;

/**
 * Ordinal lookup table for switches over {@link MessageType}.
 */
public abstract class MessageTypeSwitchMapV2 {
    public static final int[] $SwitchMap$com$google$firebase$inappmessaging$model$MessageType;

    static {
        // The table is sized from values().length, so any ordinal without an entry reads 0.
        int[] table = new int[MessageType.values().length];
        try {
            table[MessageType.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[MessageType.MODAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[MessageType.IMAGE_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[MessageType.BANNER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[MessageType.UNSUPPORTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$firebase$inappmessaging$model$MessageType = table;
    }
}
