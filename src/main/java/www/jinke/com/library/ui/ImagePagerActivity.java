package www.jinke.com.library.ui;

public class ImagePagerActivity {
}
