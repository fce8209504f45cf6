/*
 * The score mode of the video task shown (1 scored, 0 not scored), set by the overview page and read
 * by the detail lists; cleared when the video task statistics screen closes.
 */
package hik.business.bbg.pephone.statistics.videotask;

public class TaskModeProvider {

    private static final TaskModeProvider INSTANCE = new TaskModeProvider();
    private int taskMode;

    public static TaskModeProvider getInstance() {
        return INSTANCE;
    }

    public void injectTaskMode(int mode) {
        taskMode = mode;
    }

    public int provideTaskMode() {
        return taskMode;
    }

    public void clean() {
        taskMode = 0;
    }
}
