/*
 * Hosts a region-picker screen: it titles the window, wires the back icon to finish, and fills a
 * fragment container with a DefaultOrgTreeFragment. Subclasses provide the data loader, the select
 * callback, the tree style and optionally a list config. onCreate pulls these from the abstract
 * hooks and pushes them into the fragment through setters, and the fragment's own hooks just
 * return the stored values. Node-list failures travel from the fragment back to the host activity
 * through DefaultCallback.
 */
package hik.business.bbg.orgtree.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import hik.business.bbg.hipublic.widget.TitleBar;
import hik.business.bbg.orgtree.main.bean.ListConfig;
import hik.business.bbg.pephone.R;

public abstract class AbstractOrgTreeActivity extends AppCompatActivity implements DefaultCallback {

    protected TitleBar mTitleBar;

    protected DefaultOrgTreeFragment mDefaultOrgTreeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because window features cannot be
        // changed once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_orgtree_activity_abstract_orgtree);

        mTitleBar = TitleBar.with(this)
                .setLeftImageAction(v -> {
                    finish();
                })
                .setCenterTitle("选择地区");

        mDefaultOrgTreeFragment = new DefaultOrgTreeFragment();
        // The setters must run before the transaction, since the fragment reads these values back
        // through its overridden hooks.
        mDefaultOrgTreeFragment.setOrgTreeStyle(defineOrgTreeStyle());
        mDefaultOrgTreeFragment.setListConfig(defineListStyle());
        mDefaultOrgTreeFragment.setDataLoader(createDataLoader());
        mDefaultOrgTreeFragment.setSelectNodeCallback(createSelectNodeCallback());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mDefaultOrgTreeFragment)
                .commit();

    }

    /**
     * 创建数据加载类
     */
    protected abstract DataLoader createDataLoader();

    /**
     * 创建结点选择回调类
     */
    protected abstract NodeSelectCallback createSelectNodeCallback();

    /**
     * 选择器样式
     */
    protected abstract int defineOrgTreeStyle();

    /**
     * 列表样式
     */
    protected ListConfig defineListStyle() {
        // Null means no custom list config is passed to the fragment.
        return null;
    }

    /**
     * Empty by default; subclasses override it to react when the fragment reports a failed
     * node-list load.
     */
    @Override
    public void onGetNodeListFail(String msg) {

    }

    /**
     * Receives its configuration through package-private setters instead of arguments, so it only
     * works when the host calls them before attaching it.
     */
    public static final class DefaultOrgTreeFragment extends AbstractOrgTreeFragment {

        /**
         * Stays 0 unless setOrgTreeStyle runs.
         */
        private int orgTreeStyle = 0;

        private ListConfig listConfig;

        private DataLoader outerDataLoader;

        private NodeSelectCallback outerSelectNodeCallback;

        private DefaultCallback mDefaultCallback;

        void setOrgTreeStyle(int orgTreeStyle) {
            this.orgTreeStyle = orgTreeStyle;
        }

        void setListConfig(ListConfig listConfig) {
            this.listConfig = listConfig;
        }

        void setDataLoader(DataLoader outerDataLoader) {
            this.outerDataLoader = outerDataLoader;
        }

        void setSelectNodeCallback(NodeSelectCallback outerSelectNodeCallback) {
            this.outerSelectNodeCallback = outerSelectNodeCallback;
        }


        @Override
        protected int defineOrgTreeStyle() {
            return orgTreeStyle;
        }

        @Override
        protected ListConfig defineListStyle() {
            return listConfig;
        }

        @Override
        protected DataLoader createDataLoader() {
            return outerDataLoader;
        }

        @Override
        protected NodeSelectCallback createSelectNodeCallback() {
            return outerSelectNodeCallback;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // The host context must implement DefaultCallback or this cast throws
            // ClassCastException; AbstractOrgTreeActivity implements it.
            mDefaultCallback = (DefaultCallback) context;
        }

        @Override
        public void onGetNodeListFail(String msg) {
            // Forwards failures to the host activity.
            mDefaultCallback.onGetNodeListFail(msg);
        }
    }


}
