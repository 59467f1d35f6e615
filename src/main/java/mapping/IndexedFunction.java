package mapping;

import images.ImageId;

import java.util.function.Function;

/** A mapping chosen by kind. Kind 29 turns an image id's text into an ImageId. */
public final class IndexedFunction implements Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 29:
                return new ImageId((String) value);
            default:
                throw new IllegalStateException("Unknown mapping kind " + kind);
        }
    }
}
