package app.wallet.event;

/** Commands of the instruction screen: the instruction text (String). Dispatched by ordinal: keep the order. */
public enum InstructionEventKind {
    SHOW_INSTRUCTION
}
