/*
 * The stand book's inspection items of a device (argument "device", its JSON): the items' HTML
 * page, or a hint when the device has none.
 */
package com.bradedex.housekeeper.saas.equipment.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.equipment.bean.DeviceBean;
import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class InspectProjectFragment extends Fragment {
    WebView inspectProjectWebView;
    TextView inspectProjectHint;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspect_project, container, false);
        unbinder = ButterKnife.bind(this, view);
        String items = new Gson().fromJson(getArguments().getString("device"), DeviceBean.class).getInspectProject();
        boolean none = TextUtils.isEmpty(items);
        inspectProjectHint.setVisibility(none ? View.VISIBLE : View.GONE);
        inspectProjectWebView.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            inspectProjectWebView.loadDataWithBaseURL(null, items, "text/html", "utf-8", null);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
