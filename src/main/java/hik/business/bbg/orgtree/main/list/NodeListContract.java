/*
 * Defines the two sides of the node list screen: the presenter loads one page of a node's children
 * through a DataLoader and reports the outcome to the view, which must be attached first.
 */
package hik.business.bbg.orgtree.main.list;

import hik.business.bbg.orgtree.main.DataLoader;
import hik.business.bbg.orgtree.main.bean.Node;

import java.util.List;

public interface NodeListContract {

    interface Presenter {

        /**
         * 绑定view
         *
         * @param view
         */
        void attachView(View view);

        /**
         * 设置数据加载器
         *
         * @param dataLoader
         */
        void setDataLoader(DataLoader dataLoader);

        /**
         * 解绑view
         */
        void detachView();

        /**
         * 是否绑定view
         *
         * @return
         */
        boolean isViewAttached();

        /**
         * 获取view
         *
         * @return
         */
        View getView();

        /**
         * Requests page pageNum of pageSize children of node; the result arrives later through the
         * view's success or fail method.
         */
        void getNodeList(Node node, int pageNum, int pageSize);
    }

    interface View {

        /**
         * 获取列表数据成功
         *
         * @param nodeList
         */
        void getNodeListSuccess(List<Node> nodeList, boolean hasMore);

        /**
         * 获取列表数据失败
         *
         * @param errorMsg
         */
        void getNodeListFail(String errorMsg);
    }
}
