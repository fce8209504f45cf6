/*
 * BaseDialog themed with R.style.dialog_custom, the style CustomsDialog also uses. It adds nothing
 * else.
 */
package com.bradedex.housekeeper.housemanger.ui.widget;

import android.content.Context;

import com.bradedex.housekeeper.housemanger.R;

public class ShareToolDialog extends BaseDialog {

    public ShareToolDialog(final Context context) {
        super(context, R.style.dialog_custom);
    }
}
