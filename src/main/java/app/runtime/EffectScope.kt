package app.runtime

/** What a disposable effect runs in; it is given nothing but the chance to return its disposer. */
class EffectScope
