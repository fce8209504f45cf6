/*
 * The "mine" tab: the logged-in person (name, platform address) and the portal's rows, settings
 * and about.
 */
package hik.business.bbg.appportal.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import hik.business.bbg.appportal.mine.about.AboutActivity;
import hik.business.bbg.appportal.mine.adapter.MineItem;
import hik.business.bbg.appportal.mine.adapter.MineItemAdapter;
import hik.business.bbg.appportal.mine.setting.SettingActivity;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.pephone.R;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;

public class MineFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bbg_appportal_mine_fragment, container, false);
        RecyclerView list = root.findViewById(R.id.mine_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        MineItemAdapter adapter = new MineItemAdapter(getContext());
        list.setAdapter(adapter);

        List<MineItem> items = new ArrayList<>();
        MineItem user = new MineItem(MineItem.TYPE_USER_INFO);
        HiAccount account = HiCoreServerClient.getInstance().getAccountInfo();
        user.userItem.userName = account != null && account.getPersonName() != null ? account.getPersonName()
                : SharedPreferencesUtil.getValue(getContext(), "USER_NAME", "");
        user.userItem.address = SharedPreferencesUtil.getValue(getContext(), "ADDRESS", "");
        items.add(user);
        MineItem setting = new MineItem(MineItem.TYPE_PORTAL_ITEM);
        setting.firstGroupItem = true;
        setting.portalItem.iconResId = R.mipmap.bbg_appportal_mine_setting;
        setting.portalItem.item_text = "设置";
        items.add(setting);
        MineItem about = new MineItem(MineItem.TYPE_PORTAL_ITEM);
        about.portalItem.iconResId = R.mipmap.bbg_appportal_mine_about;
        about.portalItem.item_text = "关于";
        items.add(about);
        adapter.updateView(items);
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            if (items.get(position) == setting) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            } else if (items.get(position) == about) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });
        return root;
    }
}
