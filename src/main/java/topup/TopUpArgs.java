package topup;

/** What a top-up screen starts with. */
public final class TopUpArgs {
}
