package www.jinke.com.library.pulltorefresh;

public class PullToRefreshBase<T extends android.view.View> {
}
