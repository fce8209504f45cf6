package www.jinke.com.library.widgetlzy.lzy.imagepicker.bean;

public class ImageItem {
}
