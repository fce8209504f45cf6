/*
 * Drives a paged, lazily loaded tree of types on top of AbstractOrgTreeFragment. The base class
 * gets its data loader and its selection callback through the two create methods. The loader
 * starts from a synthetic root. For each parent, it fetches one page of child types from the PES
 * server, after first resolving the service address, a token and the current account. When a
 * selection finishes, the callback trims the node path to its last segment and passes the node and
 * that segment to the OnSelectListener given to setListener.
 */
package hik.business.bbg.pephone.capture.type;

import android.os.Parcelable;
import android.text.TextUtils;

import hik.business.bbg.orgtree.main.AbstractOrgTreeFragment;
import hik.business.bbg.orgtree.main.DataLoader;
import hik.business.bbg.orgtree.main.NodeSelectCallback;
import hik.business.bbg.orgtree.main.bean.ListConfig;
import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.bean.NodePageResponse;
import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.Res.ResType;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.bean.TypeNodeBean;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonlib.http.RetrofitFactory;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.core.server.client.main.entity.HiService;
import hik.common.hi.core.server.client.main.entity.HiServiceAddress;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TypeTreeFragment extends AbstractOrgTreeFragment {

    /**
     * May be null; nodeSelectCallback then drops selections silently.
     */
    private OnSelectListener mListener;

    public interface OnSelectListener {

        void onSelect(Node node, String typePath);
    }

    /**
     * 压缩路径，过长时只保留最后部分
     */
    public static String collapsePath(String path) {
        // Paths of up to 10 characters are kept whole; longer ones keep only their last 10 after
        // an ellipsis, so "abcdefghijkl" becomes "...cdefghijkl". A null path throws
        // NullPointerException.
        if (path.length() <= 10) return path;
        return "..." + path.substring(path.length() - 10);
    }

    public static TypeTreeFragment newInstance() {
        return new TypeTreeFragment();
    }

    public void setListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected DataLoader createDataLoader() {
        return dataLoader;
    }

    @Override
    protected NodeSelectCallback createSelectNodeCallback() {
        return nodeSelectCallback;
    }

    private NodeSelectCallback nodeSelectCallback = new NodeSelectCallback() {
        @Override
        public void onNodeSelectFinish(Node selectedNode, String nodePath) {
            if (mListener != null) {
                String allTitle = "/全部";
                // The trailing /全部 is removed first so that the segment taken below names the real
                // type; for example, "/A/B/全部" becomes "/A/B".
                if (nodePath.endsWith(allTitle)) {
                    // 过滤到最后以“/全部”字符串结尾的情况
                    nodePath = nodePath.substring(0, nodePath.length() - allTitle.length());
                }
                // The path is cut to its last segment: "/A/B" yields "B" and "/A" yields "A"; a
                // path without a separator stays whole.
                nodePath = nodePath.substring(nodePath.lastIndexOf("/") + 1);
                mListener.onSelect(selectedNode, nodePath);
            }
        }
    };

    private DataLoader dataLoader = new DataLoader() {
        @Override
        public Node getRootNode() throws Exception {
            // The RootNode entity is what makes getNodeList send a null parent id for the first
            // level.
            Node rootNode = new Node(new RootNode());
            rootNode.setDisplayText("");
            rootNode.setId(null);
            return rootNode;
        }

        @Override
        public NodePageResponse getNodeList(Node parentNode, int pageIndex, int pageSize) throws Exception {
            //获取父节点id，根节点传null
            Parcelable entity = parentNode.getEntity();
            // A node without an entity yields an empty page, and no request is made.
            if (entity != null) {
                String parentTypeId = null;
                if (entity instanceof RootNode) {
                    parentTypeId = null;
                } else if (entity instanceof TypeNodeBean) {
                    parentTypeId = ((TypeNodeBean) entity).getTypeId();
                } else {
                    // Any other entity type sends an empty parent id, which is not the same as the
                    // null sent for the root.
                    parentTypeId = "";
                }
                //获取pes地址
                HiService pesService = HiServiceManager.getInstance().syncGetPes();
                // The service address, token and account are each fetched synchronously; if any
                // one is missing, the load ends with an exception before any request is sent.
                if (pesService == null) {
                    throw new Exception("寻址失败，请重试");
                }
                //获取token
                String token = HiServiceManager.getInstance().syncGetToken();
                if (TextUtils.isEmpty(token)) {
                    throw new Exception("请求token失败，请重试");
                }
                //获取当前用户信息
                HiAccount account = HiCoreServerClient.getInstance().getAccountInfo();
                if (account == null) {
                    throw new Exception("获取用户信息失败，请重试");
                }
                HiServiceAddress serviceAddress = pesService.getServiceAddresses().get(0);
                String pesBaseUrl = serviceAddress.getNetProtocol() + "://" + serviceAddress.getIP() + ":" + serviceAddress.getPort() + "/pes";
                //创建网络初始化类
                Retrofit retrofit = RetrofitFactory.getRetrofit(pesBaseUrl, account.getUserIndexCode(), token);
                if (retrofit == null) {
                    throw new Exception("网络初始化失败，请重试");
                }
                PesApiV_1_1 service = retrofit.create(PesApiV_1_1.class);
                Call<BaseHttpObj<ResType>> call = service.getTypeTree(pageIndex, pageSize, parentTypeId);

                // execute() blocks until the reply arrives, so this loader has to run off the main
                // thread.
                Response<BaseHttpObj<ResType>> response = call.execute();
                BaseHttpObj<ResType> body = response.body();
                if (body == null) {
                    throw new Exception("响应体为空");
                } else {
                    // Any body code other than "0" counts as a failure, and the server's message
                    // becomes the exception text.
                    if (!"0".equals(body.getCode())) {
                        //请求失败
                        throw new Exception(body.getMsg());
                    } else {
                        ResType data = body.getData();
                        NodePageResponse pageResponse = new NodePageResponse();
                        // hasMore is the inverse of isLastPage, so more pages are reported until
                        // the server marks the last one.
                        pageResponse.setHasMore(!data.isLastPage());
                        List<Node> nodeList = new ArrayList<>();
                        pageResponse.setNodes(nodeList);

                        // A null row list still returns a page, with an empty node list and the
                        // server's hasMore value.
                        if (data.getRows() == null) {
                            return pageResponse;
                        }

                        for (TypeNodeBean d : data.getRows()) {
                            // Each TypeNodeBean stays attached as the node's entity, so loading
                            // its children later sends its typeId as the parent id.
                            Node node = new Node(d);
                            node.setId(d.getTypeId());
                            node.setDisplayText(d.getName());
                            node.setLeafNode(d.isLeaf());
                            nodeList.add(node);
                        }

                        return pageResponse;
                    }
                }
            } else {
                return new NodePageResponse();
            }
        }

        @Override
        public NodePageResponse searchNode(Node parent, String keyword, int pageIndex, int pageSize) throws Exception {
            return null;
        }
    };

    @Override
    protected ListConfig defineListStyle() {
        ListConfig listConfig = new ListConfig();
        listConfig.setShowEmbeddedTitle(false);
        listConfig.setShowEmbeddedNodePath(true);
        listConfig.setCreateAllNodeForEachParentNode(true);
        listConfig.setLoadByPage(true);
        return listConfig;
    }

    @Override
    protected int defineOrgTreeStyle() {
        return 0;
    }
}
