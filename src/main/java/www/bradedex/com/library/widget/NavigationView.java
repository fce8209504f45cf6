package www.bradedex.com.library.widget;

public class NavigationView {
}
