package www.jinke.com.library.widget;

public class CustomPopWindows {
}
