// Stand-in for the app's backend (categories.php, matches.php, homepage.php) and its ads config host
// (ads.json), which can't be had here: serves them, and the team logos, from backend.json and logo.png
// beside this file, on 127.0.0.1.
package com.galvara.sportslivebd

import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

class Backend : Dispatcher() {

    val data = JSONObject(File("stubs/backend/backend.json").readText())

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val body = when (url.pathSegments().last()) {
            "ads.json" -> data["ads"]
            "categories.php" -> data["categories"]
            "matches.php" -> data.getJSONObject("matches").optJSONArray(url.queryParameter("category")) ?: JSONArray()
            "homepage.php" -> data["homepage"]
            "logo.png" -> return MockResponse().setBody(Buffer().write(File("stubs/backend/logo.png").readBytes()))
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setBody(body.toString().replace("{base}", url.resolve("/").toString()))
    }

    /** Serves this on 127.0.0.1 and points the app's api.url and ads.url at it. */
    fun serve(): MockWebServer {
        val server = MockWebServer()
        server.setDispatcher(this)
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("api.url", server.url("/admin_cric_panel/").toString())
        System.setProperty("ads.url", server.url("/multiple_app/sports/ads.json").toString())
        return server
    }
}
