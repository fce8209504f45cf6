/* Stand-in for jaaksi pickerview (org.jaaksi.pickerview): a small working replacement written from the project's calls. */
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    /** Return false to keep the dialog open. */
    boolean onConfirm();

    void onCancel();
}
