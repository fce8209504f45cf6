/* Stand-in for jaaksi pickerview (org.jaaksi.pickerview): a small working replacement written from the project's calls. */
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

/** A dialog that hosts a picker's view: onCreate gets the picker once, showDialog shows it. */
public interface IPickerDialog {
    void onCreate(BasePicker picker);

    void showDialog();
}
