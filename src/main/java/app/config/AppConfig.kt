package app.config

/** Settings: where the photo backend and the ads JSON are. A blank adsJsonUrl uses the default ads config. */
object AppConfig {
    var baseUrl: String = System.getProperty("backend.url", "http://localhost:8080/")
    var adsJsonUrl: String = System.getProperty("ads.url", "")
}
