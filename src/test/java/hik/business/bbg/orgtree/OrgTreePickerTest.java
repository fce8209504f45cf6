package hik.business.bbg.orgtree;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;

import hik.business.bbg.orgtree.main.AbstractOrgTreeActivity;
import hik.business.bbg.orgtree.main.AbstractOrgTreeDialog;
import hik.business.bbg.orgtree.main.AbstractOrgTreeFragment;
import hik.business.bbg.orgtree.main.DataLoader;
import hik.business.bbg.orgtree.main.NodeSelectCallback;
import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.bean.NodePageResponse;
import hik.business.bbg.pephone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The organisation tree picker: its levels come page by page from the screen's DataLoader, a
 * parent opens the next level and a leaf is the choice, with its path; a loader without a root
 * shows the error in place of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgTreePickerTest extends AppTestSupport {

    static Node node(String id, String name, boolean leaf) {
        Node node = new Node(null);
        node.setId(id);
        node.setDisplayText(name);
        node.setLeafNode(leaf);
        return node;
    }

    /** A picker over a small region tree: root → 长沙 (→ 岳麓区, 天心区) and 株洲 (a leaf). */
    public static class RegionPicker extends AbstractOrgTreeActivity {
        static boolean noRoot;
        static Node chosen;
        static String chosenPath;

        @Override
        protected DataLoader createDataLoader() {
            return regions();
        }

        static DataLoader regions() {
            return new DataLoader() {
                @Override
                public Node getRootNode() {
                    return noRoot ? null : node("root", "全部", false);
                }

                @Override
                public NodePageResponse getNodeList(Node parent, int pageNo, int pageSize) {
                    List<Node> nodes = new ArrayList<>();
                    if ("root".equals(parent.getId())) {
                        nodes.add(node("cs", "长沙", false));
                        nodes.add(node("zz", "株洲", true));
                    } else if ("cs".equals(parent.getId())) {
                        nodes.add(node("yl", "岳麓区", true));
                        nodes.add(node("tx", "天心区", true));
                    }
                    NodePageResponse page = new NodePageResponse();
                    page.setNodes(nodes);
                    page.setHasMore(false);
                    return page;
                }

                @Override
                public NodePageResponse searchNode(Node start, String keyword, int pageSize, int page) {
                    return new NodePageResponse();
                }
            };
        }

        @Override
        protected NodeSelectCallback createSelectNodeCallback() {
            return (node, path) -> {
                chosen = node;
                chosenPath = path;
            };
        }

        @Override
        protected int defineOrgTreeStyle() {
            return AbstractOrgTreeFragment.STYLE_FULL_SCREEN;
        }
    }

    /** The same tree in the bottom dialog. */
    public static class RegionDialog extends AbstractOrgTreeDialog {
        @Override
        protected DataLoader createDataLoader() {
            return RegionPicker.regions();
        }

        @Override
        protected NodeSelectCallback createSelectNodeCallback() {
            return (node, path) -> {
                RegionPicker.chosen = node;
                RegionPicker.chosenPath = path;
            };
        }
    }

    private static void collect(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.getId() == R.id.recycler_organization) {
            out.add((RecyclerView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The row showing name in any level's list, laid out at the screen's size, or null. */
    private static View row(RegionPicker activity, String name) {
        return row(activity.getWindow().getDecorView(), name);
    }

    private static View row(View root, String name) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(root, lists);
        for (RecyclerView list : lists) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.tv_org_name);
                if (label != null && name.contentEquals(label.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    @Test
    public void aParentOpensItsLevelAndALeafIsChosenWithItsPath() {
        RegionPicker.noRoot = false;
        RegionPicker.chosen = null;
        ActivityController<RegionPicker> controller = Robolectric.buildActivity(RegionPicker.class).setup();
        RegionPicker activity = controller.get();
        waitFor(() -> row(activity, "长沙") != null);
        row(activity, "长沙").performClick();
        waitFor(() -> row(activity, "天心区") != null);
        row(activity, "天心区").performClick();
        assertEquals("tx", RegionPicker.chosen.getId());
        assertEquals("全部/长沙/天心区", RegionPicker.chosenPath);
        controller.pause().stop().destroy();
    }

    @Test
    public void aLeafPickedOnAnEarlierLevelOfTheDialogEndsTheChoice() {
        RegionPicker.noRoot = false;
        RegionPicker.chosen = null;
        RegionPicker host = Robolectric.buildActivity(RegionPicker.class).setup().get();
        RegionDialog dialog = new RegionDialog();
        dialog.show(host.getSupportFragmentManager(), "regions");
        waitFor(() -> dialog.getDialog() != null && row(dialog.getDialog().getWindow().getDecorView(), "长沙") != null);
        View levels = dialog.getDialog().getWindow().getDecorView();
        row(levels, "长沙").performClick();
        waitFor(() -> row(levels, "天心区") != null);
        row(levels, "株洲").performClick();
        assertEquals("zz", RegionPicker.chosen.getId());
        assertEquals("全部/株洲", RegionPicker.chosenPath);
    }

    @Test
    public void aLoaderWithoutARootShowsTheErrorInsteadOfTheList() {
        RegionPicker.noRoot = true;
        RegionPicker activity = Robolectric.buildActivity(RegionPicker.class).setup().get();
        TextView error = activity.findViewById(R.id.tv_error_msg);
        waitFor(() -> error.getText().length() > 0);
        assertEquals(activity.getString(R.string.bbg_orgtree_root_node_null), error.getText().toString());
    }
}
