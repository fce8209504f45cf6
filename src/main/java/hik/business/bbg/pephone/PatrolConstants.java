/*
 * Constants shared by the patrol module's screens.
 */
package hik.business.bbg.pephone;

public class PatrolConstants {

    /** Colour resource of the title bars under a transparent status bar. */
    public static final int COLOR_TITLE_BAR = R.color.bbg_pephone_title_bar;

    private PatrolConstants() {
    }
}
