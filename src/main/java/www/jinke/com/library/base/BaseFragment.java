/*
 * The library's MVP fragment base as its older screens name it: the same as BaseFragmentV4.
 */
package www.jinke.com.library.base;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends BaseFragmentV4<V, T> {
}
