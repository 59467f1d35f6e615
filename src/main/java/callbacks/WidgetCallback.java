package callbacks;

import java.util.function.Consumer;

import widget.ButtonWidget;

/**
 * Click consumers of widgets; kind picks what a click does with the target. Kind 29: the click goes
 * to the button widget's action consumer, when it has one.
 */
public final class WidgetCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public WidgetCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        switch (kind) {
            case 29: {
                Consumer<Object> action = ((ButtonWidget) target).onAction;
                if (action != null) {
                    action.accept(view);
                }
                break;
            }
            default:
                throw new IllegalStateException("No widget callback of kind " + kind);
        }
    }
}
