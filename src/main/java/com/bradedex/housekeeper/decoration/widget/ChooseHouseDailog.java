/*
 * A centred picker dialog listing BuildHouseGeneralBean entries by house name, with the selected
 * row marked. A row tap stores the index, redraws the list, passes the index to
 * OnClickPositionListener and dismisses the dialog. setHousePosition preselects a row by house id
 * so that reopening the dialog shows the current choice.
 */
package com.bradedex.housekeeper.decoration.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.bean.BuildHouseGeneralBean;
import com.bradedex.housekeeper.utils.StringUtils;

import java.util.List;

public class ChooseHouseDailog extends Dialog {
    private ListView listView;
    private TypeAdapter typeAdapter;
    private List<BuildHouseGeneralBean> beans;
    /**
     * Index of the marked row; -1 marks nothing.
     */
    private int clickPosition;
    private Context context;
    private OnClickPositionListener onClickPositionListener;

    public ChooseHouseDailog(Context context, List<BuildHouseGeneralBean> lists) {
        super(context, R.style.dialog_custom);
        this.context = context;
        beans = lists;
        // Nothing is marked until a row tap or setHousePosition.
        clickPosition = -1;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Touches outside the dialog do not close it; it closes only when a row is chosen.
        setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dailog_regulation_type, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        // The side padding of 15 is given in pixels, not dp.
        dialogWindow.getDecorView().setPadding(15, 0, 15, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        listView = view.findViewById(R.id.listView);
        typeAdapter = new TypeAdapter();
        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updating the mark and redrawing before the callback keeps the shown selection in
                // line with the position that was reported.
                clickPosition = position;
                typeAdapter.notifyDataSetChanged();
                if (onClickPositionListener != null) {
                    onClickPositionListener.onPosition(position);
                }
                // Closing comes last, after the listener has had the position.
                dismiss();
            }
        });
    }

    /**
     * Looks up a row by houseId. The guards leave the state unchanged for a null or empty list,
     * and an empty id resets the mark to -1.
     */
    public void setHousePosition(String id) {
        if (typeAdapter == null) return;
        if (beans == null || beans.size() == 0)
            return;
        if (StringUtils.isEmpty(id)) {
            clickPosition = -1;
            typeAdapter.notifyDataSetChanged();
            return;
        }
        // Scans the whole list without breaking, so with repeated ids the highest index wins; if
        // nothing matches, the earlier mark stays.
        for (int i = 0; i < beans.size(); i++) {
            // A blank houseId on a row is skipped rather than compared.
            if (!StringUtils.isEmpty(beans.get(i).getHouseId())) {
                if (beans.get(i).getHouseId().equals(id)) {
                    clickPosition = i;
                }
            }
        }
        typeAdapter.notifyDataSetChanged();

    }

    class TypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return beans != null ? beans.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Not reached with a null list, because getCount then reports 0 rows.
            return beans != null ? beans.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BuildHouseGeneralBean bean = (BuildHouseGeneralBean) getItem(position);
            ViewHolder holder;
            // Reuses the recycled view's holder to avoid repeated findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_regulation_type, null);
                holder.tv = convertView.findViewById(R.id.tv);
                holder.iv = convertView.findViewById(R.id.iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(bean.getHouseName());
            // Each bind sets either the ok or the no image, so recycled rows show the right state.
            if (clickPosition == position) {
                holder.iv.setBackgroundResource(R.mipmap.ok_circle);
            } else {
                holder.iv.setBackgroundResource(R.mipmap.no_circle);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv;
            ImageView iv;
        }
    }

    public void setOnClickPositionListener(OnClickPositionListener listener) {
        onClickPositionListener = listener;
    }

    public interface OnClickPositionListener {
        void onPosition(int position);
    }
}
