package www.jinke.com.library.widget.titlebar;

public class TitleBar {
}
