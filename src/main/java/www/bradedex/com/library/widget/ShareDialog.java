package www.bradedex.com.library.widget;

public class ShareDialog {
}
