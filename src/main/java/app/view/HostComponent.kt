package app.view

import android.view.View

/** The android View that hosts a composed tree. */
class HostComponent(@JvmField val view: View)
