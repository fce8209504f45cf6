/* Stand-in for RxHttp (rxhttp.wrapper.parse.Parser): a small working replacement written from the project's calls. */
package rxhttp.wrapper.parse

import okhttp3.Response
import java.io.IOException

/** Turns an HTTP response into a value of type T. */
interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}
