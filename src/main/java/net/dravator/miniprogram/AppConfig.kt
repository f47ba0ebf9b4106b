package net.dravator.miniprogram

object AppConfig {

     lateinit var APP_HOST: String

     lateinit var appKey: String

     lateinit var appBaseUrl: String

     /** The host's site id, sent with every SDK request. */
     var APP_SITE: String = ""

     var APP_SIGN: String = ""



    /**
     * APP_HOST must be set before this call and end with "/". The caller fills %s with the app
     * code.
     */
    fun getAppJsonUrl(): String {
        return "${APP_HOST}applet/app/RedesignXinhuaMicro-%s/json/app.json"
    }


}
