/*
 * Shows a paged tree of districts below a caller-supplied root and reports the chosen node and its
 * path to a listener. The base tree fragment gets its data through the DataLoader and its
 * selection handling through the NodeSelectCallback returned by the create methods. Both read
 * fields set by the public setters, so setRootNode, and setContainsEntity if wanted, must be
 * called before the tree loads. Child pages are fetched synchronously over Retrofit from the
 * service located through HiServiceManager. Every failed step on that path is thrown to the base
 * class as an Exception.
 */
package hik.business.bbg.pephone.search.entitysearch;

import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.orgtree.main.AbstractOrgTreeFragment;
import hik.business.bbg.orgtree.main.DataLoader;
import hik.business.bbg.orgtree.main.NodeSelectCallback;
import hik.business.bbg.orgtree.main.bean.ListConfig;
import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.bean.NodePageResponse;
import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.District;
import hik.business.bbg.pephone.bean.Res.ResDistrict;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonlib.http.RetrofitFactory;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.core.server.client.main.entity.HiService;
import hik.common.hi.core.server.client.main.entity.HiServiceAddress;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * @Description: 区域树控件
 */
public class DistrictTreeFragment extends AbstractOrgTreeFragment {
    /**
     * Sent with every child-page request, so changing it only affects pages requested after the
     * change.
     */
    private boolean mContainsEntity = false;
    /**
     * Read by getRootNode and by getNodeList for the root's children; getRootNode dereferences it,
     * so it must be set before the tree asks for its root.
     */
    private RootNode mRootNode;

    /**
     * May stay null, in which case selections are dropped.
     */
    private OnSelectListener mListener;

    public void setContainsEntity(boolean containsEntity) {
        this.mContainsEntity = containsEntity;
    }

    /**
     * Keeps a long path's last ten characters behind an ellipsis: a 14-character path drops its
     * first four characters and becomes 13 characters long. A path of ten or fewer characters is
     * returned unchanged, and the root label alone is swapped for a prompt string.
     */
    public static String collapsePath(String path) {
        if (StringUtils.equals(path, "根节点")) {
            return "选择区域";
        }

        return path.length() > 10 ?
                "..." + path.substring(path.length() - 10)
                : path;
    }

    @Override
    protected int defineOrgTreeStyle() {
        return 0;
    }

    @Override
    protected ListConfig defineListStyle() {
        ListConfig listConfig = new ListConfig();
        listConfig.setShowEmbeddedTitle(false);
        listConfig.setShowEmbeddedNodePath(true);
        listConfig.setCreateAllNodeForEachParentNode(true);
        // Paging is enabled, which matches getNodeList: it forwards i and i1 to the request and
        // reports hasMore from the response.
        listConfig.setLoadByPage(true);

        return listConfig;
    }

    public void setRootNode(RootNode rootNode) {
        this.mRootNode = rootNode;
    }

    public void setListener(OnSelectListener listener) {
        this.mListener = listener;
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
        public void onNodeSelectFinish(Node node, final String path) {
            if (mListener != null) {
                // 去除路径后面的"/全部"
                String realPath = path;
                // A path ending in the slash-plus-two-character suffix loses those three
                // characters, e.g. "A/B/全部" (6 characters) is cut to its first 3, "A/B".
                if (realPath.endsWith("/" + "全部")) {
                    realPath = realPath.substring(0, realPath.length() -3);
                }
                mListener.onSelect(node, realPath);
            }
        }
    };

    private DataLoader dataLoader = new DataLoader() {
        @Override
        public Node getRootNode() throws Exception {
            // Wraps the RootNode itself as the entity so getNodeList can recognise the root by its
            // type.
            Node node = new Node(mRootNode);
            node.setDisplayText(mRootNode.getOrgName());
            node.setId(mRootNode.getOrgUuid());

            return node;
        }

        @Override
        public NodePageResponse searchNode(Node node, String s, int i, int i1) throws Exception {
            return null;
        }

        @Override
        public NodePageResponse getNodeList(Node node, int i, int i1) throws Exception {
            // Picks the parent id from the node's entity: the stored root's id for a RootNode, or
            // the district's own id for a District. Any other entity type leaves the id empty, and
            // a node with no entity gets an empty page without any request.
            String parentOrgUuid = "";
            Parcelable entity = node.getEntity();
            if (null == entity) {
                return new NodePageResponse();
            } else if (entity instanceof RootNode){
                parentOrgUuid = mRootNode.getOrgUuid();
            } else if (entity instanceof District) {
                parentOrgUuid = ((District) entity).getOrgUuid();
            }

            // Each prerequisite is checked in turn: service, token, account, Retrofit instance,
            // response body and success code. A failure throws an Exception with a user-facing
            // message, so the base class sees an error instead of a null page.
            HiService pesService = HiServiceManager.getInstance().syncGetPes();
            if (pesService != null) {
                String token = HiServiceManager.getInstance().syncGetToken();
                if (!TextUtils.isEmpty(token)) {
                    HiAccount hiAccount = HiCoreServerClient.getInstance().getAccountInfo();
                    if (hiAccount != null) {
                        HiServiceAddress address = pesService.getServiceAddresses().get(0);
                        String url = address.getNetProtocol() + "://" + address.getIP() + ":" + address.getPort() +
                                "/pes";

                        Retrofit retrofit = RetrofitFactory.getRetrofit(url, hiAccount.getUserIndexCode(),
                                token);
                        if (retrofit != null) {
                            PesApiV_1_1 pesApi = retrofit.create(PesApiV_1_1.class);

                            // The call runs with execute(), so this method blocks its calling
                            // thread until the response arrives.
                            Call<BaseHttpObj<ResDistrict>> call = pesApi.getDistrict(1, parentOrgUuid,
                                    i, i1, mContainsEntity);
                            BaseHttpObj<ResDistrict> resDistrict = call.execute().body();
                            if (resDistrict != null) {
                                // Only the code "0" counts as success; any other code throws with
                                // the server's message.
                                if ("0".equals(resDistrict.getCode())) {
                                    ResDistrict rd = resDistrict.getData();
                                    NodePageResponse npr = new NodePageResponse();
                                    // hasMore is the inverse of the page's last-page flag.
                                    npr.setHasMore(!rd.isLastPage());

                                    List<Node> nodes = new ArrayList<>();
                                    npr.setNodes(nodes);

                                    // A null row list returns the already-built empty page rather
                                    // than an error.
                                    if (rd.getRows() == null) return npr;

                                    for (District d : rd.getRows()) {
                                        // Each row becomes a node carrying its District as the
                                        // entity, which is how a later getNodeList call on that
                                        // node resolves its uuid.
                                        Node n = new Node(d);
                                        n.setId(d.getOrgUuid());
                                        n.setDisplayText(d.getOrgName());
                                        n.setLeafNode(d.isLeaf());

                                        nodes.add(n);
                                    }

                                    return npr;
                                } else {
                                    throw new Exception(resDistrict.getMsg());
                                }
                            } else {
                                throw new Exception("响应体为空");
                            }
                        } else {
                            throw new Exception("网络初始化失败，请重试");
                        }
                    }
                    else {
                        throw new Exception("获取用户信息失败，请重试");
                    }
                } else {
                    throw new Exception("请求token失败，请重试");
                }
            } else {
                throw new Exception("寻址失败，请重试");
            }
        }
    };

    /**
     * Receives the selected node and its path, with any trailing all-children suffix already
     * removed.
     */
    public interface OnSelectListener {
        void onSelect(Node node, String path);
    }
}
