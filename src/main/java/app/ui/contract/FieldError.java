/*
 * Holds one field's error message with a numeric code. The constructor takes the code first.
 */
package app.ui.contract;

public final class FieldError {

    public final String field;
    public final String message;
    public final int code;

    public FieldError(int i, String str, String str2) {
        this.field = str;
        this.message = str2;
        this.code = i;
    }
}
