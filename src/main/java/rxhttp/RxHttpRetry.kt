/*
 * Wraps another IRxHttp's suspending await; when the call throws, it waits period ms and calls
 * itself again while the counter is positive and the optional test accepts the error.
 */
package rxhttp

import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import rxhttp.wrapper.parse.Parser

/**
 * 类简介：网络协程重试处理
 *
 * @param times 重试次数
 * @param period 每次重试间隔时间，单位ms
 * @param test 重试条件，返回true时开始重试逻辑，否则直接抛出异常
 */
class RxHttpRetry(
    iRxHttp: IRxHttp,
    private var times: Int = 0,
    private val period: Long = 0,
    private val test: ((Throwable) -> Boolean)? = null  //默认无重试条件,无条件重试
) : RxHttpProxy(iRxHttp) {

    override suspend fun <T> await(client: OkHttpClient?, parser: Parser<T>): T {
        return try {
            iRxHttp.await(client, parser)
        } catch (e: Throwable) {
            // times is instance state. With times 2, failures see 2, 1 and 0, so the third failure
            // is rethrown after three attempts in all.
            val remaining = times //减1之前的剩余次数，用于判断是否重试
            if(times != Int.MAX_VALUE){ //如果是Int.MAX_VALUE为无限重试，否则减1
                --times
            }
            if ((test == null || test.invoke(e)) && remaining > 0) {
                delay(period)
                await(client, parser)
            } else throw e
        }
    }
}
