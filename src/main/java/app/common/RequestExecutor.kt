package app.common

import app.logging.RequestLogger

/** Sends API requests (SwitchCallable kind 6 opens each one's connection); logger gets each response. */
class RequestExecutor(@JvmField val logger: Any = RequestLogger("ApiRequest"))
