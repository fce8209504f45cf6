/*
 * Told by ZzLetterSideBar which letter the finger is on (with its place among the bar's 27
 * letters) and when the finger leaves the bar.
 */
package hik.business.bbg.pephone.commonlib.widget.lettersidebar.interf;

public interface OnLetterTouchListener {
    void onLetterTouch(String letter, int position);

    void onActionUp();
}
