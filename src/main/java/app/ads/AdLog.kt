package app.ads

/**
 * Log of the AppLovin native loader; it writes through Logger.
 */
object AdLog {
    fun log(tag: String, message: String) {
        // Logger.log writes at debug level.
        Logger.log(tag, message)
    }
}

/**
 * Debug line through Logger, as AdNetworkInitializer calls it.
 */
fun logDebug(tag: String, message: String) {
    Logger.debug(tag, message)
}
