/*
 * Builds a table once at class load that maps each MessageType ordinal to a case number for switch
 * statements: CARD 1, IMAGE_ONLY 2, MODAL 3 and BANNER 4. Any other constant keeps 0.
 */
package app.messagetype;

import com.google.firebase.inappmessaging.model.MessageType;

/**
 * Ordinal lookup table for switches over {@link MessageType}.
 */
public abstract class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$com$google$firebase$inappmessaging$model$MessageType;

    static {
        // The table is sized from values().length, so every ordinal is a valid index.
        int[] table = new int[MessageType.values().length];
        try {
            table[MessageType.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[MessageType.IMAGE_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[MessageType.MODAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[MessageType.BANNER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$firebase$inappmessaging$model$MessageType = table;
    }
}
