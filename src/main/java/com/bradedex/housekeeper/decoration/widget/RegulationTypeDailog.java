/*
 * A centred dialog listing RegulationsTypeBean names as single-choice rows. The adapter draws a
 * filled mark on the row at clickPosition and an empty mark on the others. A tap updates that
 * index, calls OnClickPositionListener and closes the dialog; the class has no method to preselect
 * a row from outside.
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
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;

import java.util.List;

public class RegulationTypeDailog extends Dialog {
    private ListView listView;
    private TypeAdapter typeAdapter;
    private List<RegulationsTypeBean> beans;
    /**
     * Index of the marked row, kept across showings of the same dialog.
     */
    private int clickPosition;
    private Context context;
    private OnClickPositionListener onClickPositionListener;

    public RegulationTypeDailog(Context context, List<RegulationsTypeBean> lists) {
        super(context, R.style.dialog_custom);
        this.context = context;
        beans = lists;
        // Starts at 0, so the first type appears selected before any tap; with an empty list no
        // row shows the mark.
        clickPosition = 0;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The dialog stays open until a row is tapped.
        setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dailog_regulation_type, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        // The 15-pixel side inset is not scaled for screen density.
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
                // Storing the index first means that reopening this instance shows the last
                // choice.
                clickPosition = position;
                typeAdapter.notifyDataSetChanged();
                if (onClickPositionListener != null) {
                    onClickPositionListener.onPosition(position);
                }
                // Dismisses whether or not a listener was set.
                dismiss();
            }
        });
    }

    class TypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list is treated as empty, so the dialog then shows no rows.
            return beans != null ? beans.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return beans != null ? beans.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Safe from a null cast only while beans is non-null, which getCount guarantees before
            // any row is drawn.
            RegulationsTypeBean bean = (RegulationsTypeBean) getItem(position);
            ViewHolder holder;
            // A new row inflates item_regulation_type and tags it with a holder; recycled rows
            // read that holder back.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_regulation_type, null);
                holder.tv = convertView.findViewById(R.id.tv);
                holder.iv = convertView.findViewById(R.id.iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(bean.getName());
            // Setting the image on both branches clears any mark left on a recycled row.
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
