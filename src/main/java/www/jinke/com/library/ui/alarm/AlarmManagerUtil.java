package www.jinke.com.library.ui.alarm;

public class AlarmManagerUtil {
}
