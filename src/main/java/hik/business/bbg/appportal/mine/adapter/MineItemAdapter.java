/*
 * Binds a list of MineItem rows to a RecyclerView, using each row's type to pick one of three
 * layouts: user info, portal item or module menu. updateView replaces the whole list, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read that list. Portal and module
 * rows report clicks through a single AdapterView.OnItemClickListener, with the row position and a
 * null parent.
 */
package hik.business.bbg.appportal.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hik.business.bbg.appportal.guide.GuideRes;
import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

public class MineItemAdapter extends RecyclerView.Adapter {
    Context context;
    protected LayoutInflater mInflater;
    AdapterView.OnItemClickListener listener;
    private List<MineItem> mineList;

    public MineItemAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mineList = new ArrayList<>();
    }

    /**
     * The list is copied into the adapter's own list, so later changes to the caller's list show
     * only after the next updateView.
     */
    public void updateView(List<MineItem> data) {
        mineList.clear();
        mineList.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        this.listener = l;
    }

    @Override
    public int getItemViewType(int position) {
        // The type value doubles as the RecyclerView view type, so rows of the same kind share
        // recycled holders.
        return mineList.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MineItem.TYPE_USER_INFO) {
            View v = mInflater.inflate(R.layout.bbg_appportal_mine_item_user_info, parent, false);
            UserViewHolder userViewHolder = new UserViewHolder(v);
            return userViewHolder;
        } else if (viewType == MineItem.TYPE_PORTAL_ITEM) {
            View v = mInflater.inflate(R.layout.bbg_appportal_mine_item_me, parent, false);
            ItemPortalViewHolder itemViewHolder = new ItemPortalViewHolder(v);
            return itemViewHolder;
        } else {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.bbg_appportal_item_mine_menu, parent,
                    false);
            ItemModuleViewHolder mViewHolder = new ItemModuleViewHolder(layout);
            return mViewHolder;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the row type, chooses the bind path; anything that is neither a
        // portal nor a module holder is treated as a user holder.
        if (holder instanceof ItemPortalViewHolder) {
            onBindPortalItemViewHolder((ItemPortalViewHolder) holder, position);
        } else if (holder instanceof ItemModuleViewHolder) {
            onBindModuleItemViewHolder((ItemModuleViewHolder) holder, position);
        } else {
            ((UserViewHolder) holder).user_name.setText(mineList.get(position).userItem.userName);
            ((UserViewHolder) holder).address.setText(mineList.get(position).userItem.address);
            // The name has to be set before this call, since the first letter is read back from
            // the user_name TextView; when head_style is 2 that letter replaces the head icon.
            if (GuideRes.mine.user_info.head_style == 2) {
                ((UserViewHolder) holder).setFirstLetterString();
            }
        }
    }

    private void onBindModuleItemViewHolder(ItemModuleViewHolder holder, int position) {
        // pos is taken when the row is bound and captured by the click listener, so a click
        // reports the position the row had at bind time.
        final int pos = holder.getLayoutPosition();
        final View itemView = holder.itemView;
        // 需要先remove掉module自身的parent
        if (null != mineList.get(pos).moduleItem.view.getParent()) {

            ViewGroup pView = (ViewGroup) mineList.get(pos).moduleItem.view.getParent();
            if (null != pView) {
                pView.removeAllViews();
            }
        }
        RelativeLayout layout = (RelativeLayout) holder.itemView;
        layout.removeAllViews();
        layout.setGravity(Gravity.CENTER);
        // The row's view is created by the module and only placed here; this adapter never
        // inflates it.
        layout.addView(mineList.get(pos).moduleItem.view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The parent argument is always null and the id always 0; listeners should
                    // rely only on the view and the position.
                    listener.onItemClick(null, itemView, pos, 0);
                }
            }
        });
    }

    protected void onBindPortalItemViewHolder(ItemPortalViewHolder holder, int position) {
        final int pos = holder.getLayoutPosition();
        final View itemView = holder.itemView;
        // Text and divider read the bound position, while the icon and the click use the layout
        // position taken above.
        holder.item_text.setText(mineList.get(position).portalItem.item_text);
        holder.item_icon.setImageResource(mineList.get(pos).portalItem.iconResId);

        // The divider is set in both branches, so a recycled holder never keeps the previous row's
        // divider.
        if (mineList.get(position).firstGroupItem) {
            holder.group_divider.setVisibility(View.VISIBLE);
        } else {
            holder.group_divider.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(null, itemView, pos, 0);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mineList.size();
    }

    private class ItemModuleViewHolder extends RecyclerView.ViewHolder {

        public ItemModuleViewHolder(final View itemView) {
            super(itemView);
        }
    }

    private class UserViewHolder extends RecyclerView.ViewHolder {
        private ImageView head_icon;
        private RelativeLayout head_text_layout;
        private TextView head_text;
        public TextView user_name, address;

        public UserViewHolder(final View itemView) {
            super(itemView);
            head_icon = itemView.findViewById(R.id.head_icon);
            head_text_layout = itemView.findViewById(R.id.head_text_layout);
            head_text = itemView.findViewById(R.id.head_text);
            user_name = itemView.findViewById(R.id.user_name);
            address = itemView.findViewById(R.id.address);
        }

        /**
         * Returns the first UTF-16 char, e.g. "abc" gives "a", and an empty string for null or
         * empty input.
         */
        public String getFirstLetterString(String name) {
            if (name == null || name.isEmpty()) return "";
            return name.substring(0, 1);
        }

        /**
         * Shows the letter badge and hides the head image with INVISIBLE, so the head image still
         * keeps its space in the layout.
         */
        public void setFirstLetterString() {
            head_text_layout.setVisibility(View.VISIBLE);
            head_text.setText(getFirstLetterString(user_name.getText().toString()));
            head_icon.setVisibility(View.INVISIBLE);
        }
    }


    private class ItemPortalViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_icon;
        private ImageView item_right;
        public TextView item_text;
        public View group_divider;

        public ItemPortalViewHolder(final View itemView) {
            super(itemView);
            item_icon = itemView.findViewById(R.id.item_icon);
            item_right = itemView.findViewById(R.id.item_right);
            item_text = itemView.findViewById(R.id.item_text);
            group_divider = itemView.findViewById(R.id.group_divider);
        }
    }

}
