package margins;

/**
 * A margin of a fixed size on some edges: {@code edges} is a mask of LEFT, TOP, RIGHT and BOTTOM
 * (5 is left and right).
 */
public final class FixedMargin {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;

    public final int size;
    public final int edges;

    public FixedMargin(int size, int edges) {
        this.size = size;
        this.edges = edges;
    }

    /** The margin on {@code edge} (one of the constants): the size, or 0 if the edge isn't in the mask. */
    public int on(int edge) {
        return (edges & edge) != 0 ? size : 0;
    }
}
