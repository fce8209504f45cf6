/*
 * A title-less dialog shows a title and a tappable message, and a tap on the message acts on a
 * type code. The constructor loads the layout and binds both text views, so setMessage and
 * setTitleName only work after construction and can be chained. setType supplies the code and the
 * id that onClick reads when the message is tapped.
 */
package com.bradedex.housekeeper.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.activity.vip.VipAuditDetailActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipAuditListActivity;

public class MessageDialog extends Dialog {
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private String type;
    private String messageid;

    public MessageDialog(Context context) {
        super(context);
        // Android requires window features to be requested before content is set, so this call
        // must stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        // Binding fills tvMessage and tvTitle and attaches the click handler; until it runs both
        // fields are null.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    public MessageDialog setMessage(CharSequence msg) {
        tvMessage.setText(msg);
        return this;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public MessageDialog setTitleName(CharSequence msg) {
        tvTitle.setText(msg);
        return this;
    }

    /**
     * The stored type and id stay unused until the message is tapped; type must be set first,
     * because switching on a null String throws NullPointerException.
     */
    public MessageDialog setType(String type, String messageid) {
        this.type = type;
        this.messageid = messageid;
        return this;
    }

    @OnClick(R.id.tv_message)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_message) {
            // "114" opens the audit list, "115" opens the detail screen with messageid as the "id"
            // extra, and "116" only closes; any other code leaves the dialog open.
            switch (type) {
                case "114":
                    Intent intent = new Intent(view.getContext(), VipAuditListActivity.class);
                    view.getContext().startActivity(intent);
                    dismiss();
                    break;
                case "115":
                    Intent intent2 = new Intent(view.getContext(), VipAuditDetailActivity.class);
                    intent2.putExtra("id", messageid);
                    view.getContext().startActivity(intent2);
                    dismiss();
                    break;
                case "116":
                    dismiss();
                    break;
            }
        }
    }
}
