package app.binding;

/**
 * A value a screen's form binds into its views: a picked photo handed on by the photo picker
 * (ActionConsumer kinds 23 and 24) or a document form's field value (kind 4).
 */
public interface BindingValue {
}
