/* Stand-in for RxHttp (rxhttp.IRxHttp): a small working replacement written from the project's calls. */
package rxhttp

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * One HTTP request: buildRequest makes the OkHttp request, and await sends it with OkHttp (the
 * client given, or okClient) and suspends until the parser has turned the response into a value;
 * a failed call or parse is thrown.
 */
abstract class IRxHttp {

    abstract fun buildRequest(): Request

    open val okClient: OkHttpClient
        get() = defaultClient

    open suspend fun <T> await(client: OkHttpClient? = null, parser: Parser<T>): T {
        val call = (client ?: okClient).newCall(buildRequest())
        return suspendCoroutine { cont ->
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val value = try {
                        response.use { parser.onParse(it) }
                    } catch (e: Throwable) {
                        cont.resumeWithException(e)
                        return
                    }
                    cont.resume(value)
                }
            })
        }
    }

    companion object {
        private val defaultClient: OkHttpClient by lazy { OkHttpClient() }
    }
}
