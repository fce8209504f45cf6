/*
 * Shows text as a short toast, making a new Toast on every call.
 */
package com.bradedex.housekeeper.fee.utils;

import android.content.Context;
import android.widget.Toast;

public class ShowToast {

    public static void showToast(Context context , String text){
        Toast mToast  = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.setText(text);
        mToast.show();
    }
}
