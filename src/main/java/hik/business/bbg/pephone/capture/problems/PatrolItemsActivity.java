/*
 * Shows a type tree for picking a patrol item type and hands the pick back to the caller. Callers
 * launch it through one of the static startActivity helpers with a request code. onCreate builds
 * the layout, embeds a TypeTreeFragment and wires up the back and search buttons. When the
 * fragment reports a selected node, the activity puts the node's id and shortened path into a
 * result Intent and finishes, so the caller reads them in onActivityResult.
 */
package hik.business.bbg.pephone.capture.problems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.capture.type.TypeTreeFragment;
import hik.common.bbg.patrolitems.BaseActivity;

public class PatrolItemsActivity extends BaseActivity implements View.OnClickListener {

    public static final String MODULE = "MODULE";
    public static final String UUID = "UUID";
    public static final int MODULE_PATROL_VIDEO = 0;
    public static final int MODULE_IMAGE_CENTER = 1;
    public static final int MODULE_PATROL_TASK = 2;
    /**
     * Created along with the activity, so initView and onClick both work on this same fragment
     * instance.
     */
    final TypeTreeFragment fragment = TypeTreeFragment.newInstance();
    private ImageView ivBack;
    private EditText etSearch;
    private TextView btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bgg_pephone_patrol_item_activity);
        autoHideKeyBoard = true;
        initView();
        initEvent();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.ivLeft);
        // The listener is set before the fragment is added, so the first selection already has a
        // receiver. replace drops the fragment restored after a recreation (a rotation), which
        // has no listener and whose tree pages are not restored.
        fragment.setListener(onSelectListener);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();

        etSearch = (EditText) findViewById(R.id.et_search);
        btnSearch = (TextView) findViewById(R.id.btn_search);
    }

    private void initEvent() {
        ivBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    private TypeTreeFragment.OnSelectListener onSelectListener = new TypeTreeFragment.OnSelectListener() {
        @Override
        public void onSelect(Node node, String path) {
            Intent intent = new Intent();
            // TypeTreeFragment has already cut the path to its last segment, so "/A/B" arrives
            // here as "B".
            intent.putExtra("intent_type_id", node.getId());
            intent.putExtra("intent_type_path", path);
            setResult(RESULT_OK, intent);
            PatrolItemsActivity.this.finish();
        }
    };

    public static void startActivity(Fragment fragment, String uuid, String module, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), PatrolItemsActivity.class);
        intent.putExtra(UUID, uuid);
        // MODULE is stored as a String here but as an int in the Activity overload, so whoever
        // reads it must use the getter that matches the launcher.
        intent.putExtra(MODULE, module);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, String uuid, int module, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, PatrolItemsActivity.class);
        intent.putExtra(UUID, uuid);
        intent.putExtra(MODULE, module);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            onBackPressed();
        } else {
            if (v == btnSearch) {
                // Passes the raw typed text to the fragment's filter, even when it is empty.
                fragment.filterNodeList(etSearch.getText().toString());
            }
        }
    }
}
