package app.json

/** Other names a property is also read under. */
@Target(AnnotationTarget.PROPERTY)
annotation class AlternativeNames(vararg val names: String)
