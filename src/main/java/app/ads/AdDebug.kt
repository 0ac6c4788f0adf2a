package app.ads

/**
 * Debug line of the open-bidding loaders, under one tag, through Logger.
 */
object AdDebug {
    fun log(message: String) {
        // One fixed tag lets the lines of all loaders be filtered together.
        Logger.debug("AdDebug", message)
    }
}
