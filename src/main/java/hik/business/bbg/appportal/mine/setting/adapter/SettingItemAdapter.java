/*
 * The settings list: the portal's rows (icon, text, a switch icon on the right when set, a gap
 * above a row that starts a group) and the modules' own row views.
 */
package hik.business.bbg.appportal.mine.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import hik.business.bbg.pephone.R;

public class SettingItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<SettingItem> items = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemClickListener onRightClickListener;

    public SettingItemAdapter(Context context) {
        this.context = context;
    }

    public void updateView(List<SettingItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnRightClickListener(AdapterView.OnItemClickListener listener) {
        onRightClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 1
                ? LayoutInflater.from(context).inflate(R.layout.bbg_appportal_mine_item_me, parent, false)
                : new FrameLayout(context);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingItem item = items.get(position);
        View itemView = holder.itemView;
        itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(null, itemView, holder.getAdapterPosition(), 0);
            }
        });
        if (item.type != 1) {
            FrameLayout frame = (FrameLayout) itemView;
            frame.removeAllViews();
            if (item.moduleItem.view.getParent() != null) {
                ((ViewGroup) item.moduleItem.view.getParent()).removeView(item.moduleItem.view);
            }
            frame.addView(item.moduleItem.view);
            return;
        }
        ((ImageView) itemView.findViewById(R.id.item_icon)).setImageResource(item.portalItem.itemIconResId);
        ((TextView) itemView.findViewById(R.id.item_text)).setText(item.portalItem.itemText);
        itemView.findViewById(R.id.group_divider).setVisibility(item.firstGroupItem ? View.VISIBLE : View.GONE);
        ImageView right = itemView.findViewById(R.id.item_right);
        if (item.portalItem.rightIconResId != 0) {
            right.setImageResource(item.portalItem.rightIconResId);
            right.setOnClickListener(v -> {
                if (onRightClickListener != null) {
                    onRightClickListener.onItemClick(null, right, holder.getAdapterPosition(), 0);
                }
            });
        } else {
            right.setImageResource(R.mipmap.bbg_appportal_item_arrow);
            right.setOnClickListener(null);
            right.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
