package www.jinke.com.library.widgetlzy.lzy.imagepicker;

public class ImagePicker {
}
