package www.bradedex.com.library.ui;

public class WebViewMainActivity {
}
