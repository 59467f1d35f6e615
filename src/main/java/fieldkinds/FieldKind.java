package fieldkinds;

/**
 * The kinds of operation the account operation screen offers as buttons (at most two are shown).
 * BrateTixPresenter labels them by ordinal: the second and third share one label.
 */
public enum FieldKind {
    KIND_1,
    KIND_2,
    KIND_3,
    KIND_4,
    KIND_5,
    KIND_6,
    KIND_7,
    KIND_8,
    KIND_9,
    KIND_10
}
