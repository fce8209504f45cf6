/*
 * The assembled home: the menu grid with pull-to-refresh. A pull runs the modules' refresh tasks
 * (IRefreshEntry) and reads the menus again.
 */
package hik.business.bbg.appportal.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import hik.business.bbg.appportal.assembly.IRefreshEntry;
import hik.business.bbg.appportal.implentry.home.HomeLoaderManager;

public class HomeAssemblyFragment extends HomeFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setEnabled(true);
        HomeLoaderManager.getInstance().setRefreshCompleteListener(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> refreshLayout.setRefreshing(false));
            }
        });
        refreshLayout.setOnRefreshListener(() -> {
            for (IRefreshEntry.RefreshListener listener : HomeLoaderManager.getInstance().getRefreshListeners()) {
                listener.onRefresh();
            }
            loadMenus();
            refreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onDestroyView() {
        HomeLoaderManager.getInstance().setRefreshCompleteListener(null);
        super.onDestroyView();
    }
}
