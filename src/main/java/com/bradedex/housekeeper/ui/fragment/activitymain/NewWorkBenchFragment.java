/*
 * The newer workbench variant: the same page as IndexFragment (top strip and grouped grid of the
 * server's menu, title = current project, title tap = project switcher) without the scan button,
 * in its own layout.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import com.bradedex.housekeeper.R;

/**
 * 工作台
 */
public class NewWorkBenchFragment extends IndexFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_workbench;
    }
}
