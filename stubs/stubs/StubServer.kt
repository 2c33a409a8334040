// Base of the local HTTP stand-ins for the app's remote APIs (OpenMeteoStub, ParaglidingEarthStub):
// a JDK HTTP server on 127.0.0.1 with a free port that answers GET requests with JSON.
package stubs

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

abstract class StubServer(private val basePath: String) {
    private var server: HttpServer? = null

    /** The base URL the app's Retrofit client takes, e.g. "http://127.0.0.1:41234/". */
    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/$basePath"

    fun start(): StubServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        http.createContext("/") { exchange ->
            exchange.use {
                val (status, body) = try {
                    answer(exchange.requestURI.path, parseQuery(exchange.requestURI.rawQuery))
                } catch (e: Exception) {
                    500 to failure(e.toString())
                }
                val bytes = body.toByteArray(Charsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The status and JSON body for a GET of path with its query (a repeated key's values joined by commas). */
    protected abstract fun answer(path: String, query: Map<String, String>): Pair<Int, String>

    protected fun failure(reason: String): String = buildJsonObject {
        put("error", true)
        put("reason", reason)
    }.toString()

    private fun parseQuery(raw: String?): Map<String, String> {
        val query = LinkedHashMap<String, String>()
        for (pair in raw.orEmpty().split('&').filter { it.isNotEmpty() }) {
            val key = URLDecoder.decode(pair.substringBefore('='), Charsets.UTF_8)
            val value = URLDecoder.decode(pair.substringAfter('=', ""), Charsets.UTF_8)
            query[key] = query[key]?.let { "$it,$value" } ?: value
        }
        return query
    }
}
