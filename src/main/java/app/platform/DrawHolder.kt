package app.platform

import app.layout.DrawBlock

/** Holds what a layer draws; null while nothing is to be drawn. */
class DrawHolder {
    @JvmField
    var drawBlock: DrawBlock? = null
}
