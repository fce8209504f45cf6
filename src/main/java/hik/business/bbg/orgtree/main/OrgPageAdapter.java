/*
 * Holds the ordered NodeListFragment pages of the picker, where each page's index is its depth in
 * the tree. Pages are only appended at the end or truncated from the end. Truncation removes the
 * fragments from the manager in one synchronous transaction. Returning POSITION_NONE makes the
 * pager rebuild its pages after every change. The adapter also joins the pages' nodes into the
 * selected path.
 */
package hik.business.bbg.orgtree.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.list.NodeListFragment;

import java.util.ArrayList;

/**
 * <p> 组织树简单的Adapter，组织树层叠的多个Fragment，管理的时候会显得很粗糙，毕竟Fragment只能一个个管理，没法把所有的Fragment操作方法全都List化 </p>
 */
final class OrgPageAdapter extends FragmentPagerAdapter {
    private final ArrayList<NodeListFragment> fragments = new ArrayList<>();
    private final FragmentManager fm;

    public OrgPageAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public OrgPageAdapter(FragmentManager fm, NodeListFragment fragment) {
        super(fm);
        this.fm = fm;
        fragments.add(fragment);
    }

    public void addItem(NodeListFragment fragment) {
        this.fragments.add(fragment);
        notifyDataSetChanged();
    }

    /**
     * 这个函数接收的参数是一个index值
     * 作用是：将层级index + 1及以后的所有Fragment全部移除，但是保留当前需要保留的index + 1个Fragment
     * 比如1、2、3、4、5，如果再index = 2的位置创建一个Fragment替换并创建一个新的Fragment，
     * 那么我们就需要将4、5移除，并保留1、2、3三个位置的Fragment
     */
    public void cutItemToIndex(int index) {
        // Removes from the end so the remaining indices stay valid. No transaction is opened when
        // nothing lies past index. commitNow detaches the fragments before notifyDataSetChanged
        // asks the pager to rebuild.
        int end = fragments.size() - 1;
        FragmentTransaction ft = null;
        for (int i = end; i > index; i--) {
            if (ft == null) {
                ft = fm.beginTransaction();
            }
            ft.remove(fragments.remove(i));
        }
        if (ft != null) {
            ft.commitNow();
        }
        notifyDataSetChanged();
    }

    /**
     * 获取已经选择的Node的绝对路径
     */
    public String getSelectedNodePath() {
        StringBuilder absPath = new StringBuilder();
        for (NodeListFragment fragment : fragments) {
            Node node = fragment.getNode();
            if (node != null) {
                // Every page node is followed by "/", so a non-empty path always ends with a
                // slash. Pages with a null node are skipped, and no pages gives an empty string.
                absPath.append(node.getDisplayText()).append("/");
            }
        }
        return absPath.toString();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so after add or cut the pager re-queries getItem instead of
        // keeping stale positions.
        return POSITION_NONE;
    }
}
