package widgets;

import holder.ValueHolder;

/** A code input: the typed code and the length it must have. */
public final class CodeInputView {
    public final ValueHolder minLength = new ValueHolder(null);
    public final ValueHolder maxLength = new ValueHolder(null);
    public final ValueHolder code = new ValueHolder("");
}
