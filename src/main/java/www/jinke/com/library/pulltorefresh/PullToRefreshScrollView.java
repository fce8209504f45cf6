package www.jinke.com.library.pulltorefresh;

public class PullToRefreshScrollView {
}
