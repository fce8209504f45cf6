package www.jinke.com.library.base;

public class BaseFragment<V, T extends BasePresenter<V>> {
}
