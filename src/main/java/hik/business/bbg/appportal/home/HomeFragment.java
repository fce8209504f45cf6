/*
 * The portal's home: a grid of the menus HiMenuManager holds (the module's menu name, or its key).
 * A tap lets the menu's module open its screen, else hosts the menu's fragment in
 * MainFragmentContentActivity.
 */
package hik.business.bbg.appportal.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import hik.business.bbg.appportal.main.MainFragmentContentActivity;
import hik.business.bbg.pephone.R;
import hik.common.hi.framework.manager.HiMenuManager;

public class HomeFragment extends Fragment {

    protected SwipeRefreshLayout refreshLayout;
    private final List<String> menus = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bbg_appportal_home_fragment, container, false);
        refreshLayout = root.findViewById(R.id.home_refresh);
        refreshLayout.setEnabled(false);
        emptyView = root.findViewById(R.id.home_empty);
        RecyclerView list = root.findViewById(R.id.home_menu_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bbg_appportal_home_menu_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String key = menus.get(position);
                ((TextView) holder.itemView.findViewById(R.id.menu_name)).setText(menuName(holder.itemView.getContext(), key));
                holder.itemView.setOnClickListener(v -> openMenu(key));
            }

            @Override
            public int getItemCount() {
                return menus.size();
            }
        };
        list.setAdapter(adapter);
        loadMenus();
        return root;
    }

    protected void loadMenus() {
        menus.clear();
        menus.addAll(HiMenuManager.getInstance().getMenuArray());
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(menus.isEmpty() ? View.VISIBLE : View.GONE);
    }

    static String menuName(Context context, String key) {
        int res = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return res == 0 ? key : context.getString(res);
    }

    private void openMenu(String key) {
        if (!HiMenuManager.getInstance().startMenuActivity(getContext(), key)) {
            Intent intent = new Intent(getContext(), MainFragmentContentActivity.class);
            intent.putExtra("menuKey", key);
            startActivity(intent);
        }
    }
}
