package model;

/** The arguments a flow step starts with. */
public final class FlowArgs {
}
