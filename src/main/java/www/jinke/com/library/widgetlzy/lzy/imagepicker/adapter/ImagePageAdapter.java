package www.jinke.com.library.widgetlzy.lzy.imagepicker.adapter;

public class ImagePageAdapter {
}
