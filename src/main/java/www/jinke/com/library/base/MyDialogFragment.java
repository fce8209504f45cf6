package www.jinke.com.library.base;

public class MyDialogFragment {
}
