package app.novel.main.update

/**
 * The update check of the main screen. The app's HTTP API (app.network.client.remote.api.AppEnv)
 * names no update endpoint, so there is nothing to ask yet; the download itself is
 * app.download.cache.ApkDownloader's.
 */
object UpdateChecker {
    @JvmStatic
    fun check() {
    }
}
