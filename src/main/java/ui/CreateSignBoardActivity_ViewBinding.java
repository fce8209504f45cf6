/*
 * Wires the four widgets of CreateSignBoardActivity to its fields by looking each one up by id
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root, so it must run after the layout has been set. Each lookup is
 * required, so a missing id fails at bind time.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class CreateSignBoardActivity_ViewBinding implements Unbinder {
    private CreateSignBoardActivity target;

    public CreateSignBoardActivity_ViewBinding(CreateSignBoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateSignBoardActivity_ViewBinding(CreateSignBoardActivity target, View source) {
        this.target = target;

        target.tv_classification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tv_classification'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", EditText.class);
        target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
    }

    @Override
    public void unbind() {
        CreateSignBoardActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must release the
        // binding only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_classification = null;
        target.tv_name = null;
        target.tv_num = null;
        target.bt_submit = null;
    }
}
