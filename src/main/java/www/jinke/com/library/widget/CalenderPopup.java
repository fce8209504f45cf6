package www.jinke.com.library.widget;

public class CalenderPopup {
}
