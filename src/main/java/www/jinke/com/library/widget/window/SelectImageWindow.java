package www.jinke.com.library.widget.window;

public class SelectImageWindow {
}
