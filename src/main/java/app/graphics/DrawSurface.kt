package app.graphics

import android.graphics.Canvas

/** What is drawn on: the canvas. */
class DrawSurface(@JvmField val canvas: Canvas)
