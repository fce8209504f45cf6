/*
 * A centred, list-only dialog for picking one building from a list of BuildBean. The adapter marks
 * the row whose index equals clickPosition. A tap stores that index, reports it through
 * OnClickPositionListener and closes the dialog. setHousePosition sets the mark from a building id
 * before the dialog is shown.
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
import com.bradedex.housekeeper.decoration.bean.BuildBean;
import com.bradedex.housekeeper.utils.StringUtils;

import java.util.List;

public class ChooseBuildDailog extends Dialog {
    private ListView listView;
    private TypeAdapter typeAdapter;
    private List<BuildBean> beans;
    /**
     * -1 means no row is marked, since no adapter position is negative.
     */
    private int clickPosition;
    private Context context;
    private OnClickPositionListener onClickPositionListener;

    public ChooseBuildDailog(Context context, List<BuildBean> lists) {
        super(context, R.style.dialog_custom);
        this.context = context;
        beans = lists;
        // Starts with nothing marked, unlike RegulationTypeDailog, which marks the first row.
        clickPosition = -1;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a row tap closes the dialog; the dialog has no buttons of its own.
        setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dailog_regulation_type, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        // The padding is in raw pixels, so it looks smaller on denser screens.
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
                // The mark is saved before the callback, so it is already correct if the same
                // dialog is shown again.
                clickPosition = position;
                typeAdapter.notifyDataSetChanged();
                if (onClickPositionListener != null) {
                    onClickPositionListener.onPosition(position);
                }
                // Dismisses after the listener has run, whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * Marks the row whose buildId equals id. An empty id clears the mark, and an id that matches
     * nothing keeps the old mark.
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
        // The loop does not stop on a match, so with duplicate ids the last matching row is
        // marked.
        for (int i = 0; i < beans.size(); i++) {
            // Rows with an empty buildId are skipped, so they can never match.
            if (!StringUtils.isEmpty(beans.get(i).getBuildId())) {
                if (beans.get(i).getBuildId().equals(id)) {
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
            return beans != null ? beans.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getItem returns null only when beans is null, and getCount is then 0, so this path
            // is not reached with a null list.
            BuildBean bean = (BuildBean) getItem(position);
            ViewHolder holder;
            // New rows are inflated and tagged with their holder; recycled rows reuse the holder
            // from their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_regulation_type, null);
                holder.tv = convertView.findViewById(R.id.tv);
                holder.iv = convertView.findViewById(R.id.iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(bean.getBuildName());
            // Both branches set the image, so a recycled row never keeps the mark of its earlier
            // position.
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
