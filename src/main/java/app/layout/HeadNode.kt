package app.layout

import app.modifier.ChainNode

/** The first node of a modifier chain; it does nothing itself. */
class HeadNode : ChainNode(0)
