/*
 * The www.bradedex library's share-target dialog: the same as www.jinke.com.library.widget.ShareDialog.
 */
package www.bradedex.com.library.widget;

import android.content.Context;

public class ShareDialog extends www.jinke.com.library.widget.ShareDialog {

    public ShareDialog(Context context, String shareType) {
        super(context, shareType);
    }
}
