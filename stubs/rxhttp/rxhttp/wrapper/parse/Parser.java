/* Stand-in for RxHttp (rxhttp.wrapper.parse.Parser): a small working replacement written from the project's calls. */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/** Turns an HTTP response into a value of type T. */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
