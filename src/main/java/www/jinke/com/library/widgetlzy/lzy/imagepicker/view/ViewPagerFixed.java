package www.jinke.com.library.widgetlzy.lzy.imagepicker.view;

public class ViewPagerFixed {
}
