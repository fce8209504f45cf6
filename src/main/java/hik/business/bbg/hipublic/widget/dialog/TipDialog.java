package hik.business.bbg.hipublic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

/**
 * 提示对话框：加载中（图标类型 1）、成功（2）、失败（3）或纯文字（0）
 */
public class TipDialog extends Dialog {

    public static final int ICON_TYPE_NOTHING = 0;
    public static final int ICON_TYPE_LOADING = 1;
    public static final int ICON_TYPE_SUCCESS = 2;
    public static final int ICON_TYPE_FAIL = 3;

    public TipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public TipDialog create() {
            TipDialog dialog = new TipDialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setCancelable(iconType != ICON_TYPE_LOADING);
            View view = LayoutInflater.from(context).inflate(R.layout.bbg_public_dialog_tip, null);
            ProgressBar loading = view.findViewById(R.id.pb_loading);
            ImageView icon = view.findViewById(R.id.iv_icon);
            TextView word = view.findViewById(R.id.tv_tip_word);
            loading.setVisibility(iconType == ICON_TYPE_LOADING ? View.VISIBLE : View.GONE);
            icon.setVisibility(iconType == ICON_TYPE_SUCCESS || iconType == ICON_TYPE_FAIL ? View.VISIBLE : View.GONE);
            if (iconType == ICON_TYPE_SUCCESS) {
                icon.setImageResource(R.drawable.bbg_public_ic_success);
            } else if (iconType == ICON_TYPE_FAIL) {
                icon.setImageResource(R.drawable.bbg_public_ic_fail);
            }
            word.setVisibility(tipWord == null || tipWord.length() == 0 ? View.GONE : View.VISIBLE);
            word.setText(tipWord);
            dialog.setContentView(view);
            return dialog;
        }
    }
}
