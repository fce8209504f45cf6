/*
 * ListDialog subclass that shows Integer values, one per row, in the shared string item layout.
 * build wraps the varargs as a list and copies it into the dialog through setData.
 */
package hik.business.bbg.hipublic.widget.dialog;

import android.widget.ListView;

import hik.business.bbg.hipublic.base.list.ViewHolder;
import hik.business.bbg.pephone.R;

import java.util.Arrays;

public class IntegerListDialog extends ListDialog<Integer> {

    public static IntegerListDialog build(Integer... data) {
        IntegerListDialog dialog = new IntegerListDialog();
        // A call with no arguments gives an empty list, so the list shows its empty view.
        dialog.setData(Arrays.asList(data));
        return dialog;
    }

    @Override
    protected int provideItemLayoutRes() {
        return R.layout.bbg_pubic_dialog_item_string;
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position, Integer name) {
        holder.setText(R.id.tv_name, name);
    }

    @Override
    protected void extraSettingForListView(ListView listView) {

    }
}
