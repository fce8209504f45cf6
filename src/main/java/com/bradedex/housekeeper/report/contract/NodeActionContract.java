/*
 * Declares the MVP contract for node actions in a report flow. Model implementations load a node's
 * action list and save a node, sending each result to the Persenter passed in with the call. The
 * Persenter's callbacks match the DataView's, except that the DataView also gets onUploadSuccess.
 * Replace results are delivered together with the NodeInputTextView they belong to.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.ModifyReportBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.NodeUploadBean;
import com.bradedex.housekeeper.report.model.ReplaceBean;
import com.bradedex.housekeeper.report.ui.widget.NodeInputTextView;

import java.util.List;

public class NodeActionContract {
    public interface Model {
        /**
         * flowId, nodeId and flowInstanceId together identify the node whose actions are
         * requested.
         */
        void getNodeActionList(String flowId, String nodeId, String flowInstanceId, final NodeActionContract.Persenter persenter);

        void saveNode(NodeUploadBean nodeUploadBean, NodeActionContract.Persenter persenter);

    }

    public interface DataView extends BaseView {
        void getNodeActionListNext(List<NodeActionBean> nextList);

        void getNodeActionListError(String code, String msg);

        /**
         * This callback has no Persenter counterpart, so it does not arrive through the Model
         * callbacks.
         */
        void onUploadSuccess(List<NodeUploadBean.OptionListBean> data);

        void saveNext(ModifyReportBean data);

        void saveError(String code, String msg);

        /**
         * The input view travels alongside the ReplaceBean, which ties each result to one
         * particular field.
         */
        void getReplaceNext(ReplaceBean data, NodeInputTextView text_content);

        void getReplaceError(String code, String message);
    }

    public interface Persenter {
        void getNodeActionListNext(List<NodeActionBean> nextList);

        void getNodeActionListError(String code, String msg);

        void saveNext(ModifyReportBean data);

        void saveError(String code, String msg);

        void getReplaceNext(ReplaceBean data, NodeInputTextView text_content);

        void getReplaceError(String code, String message);
    }
}
