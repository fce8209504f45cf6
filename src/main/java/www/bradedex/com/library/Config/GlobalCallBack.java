package www.bradedex.com.library.Config;

public class GlobalCallBack {
}
