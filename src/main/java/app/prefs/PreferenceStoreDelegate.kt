package app.prefs

/** A preference store named by a property delegate; its file is datastore/NAME.preferences_pb. */
class PreferenceStoreDelegate(@JvmField val name: String)
