/* Stand-in for RxHttp (rxhttp.RxHttpProxy): a small working replacement written from the project's calls. */
package rxhttp

import okhttp3.OkHttpClient
import okhttp3.Request
import rxhttp.wrapper.parse.Parser

/** Passes every call on to another IRxHttp; subclasses change what they need (such as retries). */
open class RxHttpProxy(protected val iRxHttp: IRxHttp) : IRxHttp() {

    override fun buildRequest(): Request = iRxHttp.buildRequest()

    override val okClient: OkHttpClient
        get() = iRxHttp.okClient

    override suspend fun <T> await(client: OkHttpClient?, parser: Parser<T>): T = iRxHttp.await(client, parser)
}
