package www.jinke.com.library.widget.titlebar;

public interface OnTitleBarListener {
}
