/* Stand-in for jaaksi pickerview (org.jaaksi.pickerview): a small working replacement written from the project's calls. */
package org.jaaksi.pickerview.dialog;

import android.content.Context;

/** Makes the dialog of every picker built after it is set as BasePicker.sDefaultDialogCreator. */
public interface IGlobalDialogCreator {
    IPickerDialog create(Context context);
}
