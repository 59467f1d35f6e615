package app.tree;

import app.registry.TrackedEntry;

/** A node of a TreeBase: a tracked entry whose payload is a Payload. */
public abstract class TreeNode extends TrackedEntry {
}
