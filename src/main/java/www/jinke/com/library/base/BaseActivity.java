package www.jinke.com.library.base;

public class BaseActivity<V, T extends BasePresenter<V>> {
}
