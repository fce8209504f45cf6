package www.jinke.com.library.base;

public class BaseFragmentV4<V, T extends BasePresenter<V>> {
}
