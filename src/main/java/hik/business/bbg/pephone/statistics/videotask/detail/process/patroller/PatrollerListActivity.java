/*
 * Hosts a patroller search-result fragment as a full screen that hands a chosen patroller back to
 * the calling fragment. A caller launches it through startActivityForResult, which puts the task
 * id and searching type into the intent and plays a slide-up enter animation. onCreate reads the
 * task id and builds the fragment. When the fragment reports a selection, onCreate puts the name
 * and id into a RESULT_OK intent and finishes. Every exit goes through finish, which plays the
 * matching slide-down animation.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.process.patroller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;
import hik.business.bbg.pephone.statistics.search.patroller.PatrollerSearchResultFragment;

public class PatrollerListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bbg_pephone_patroller_list_activity);
        View toolBar = findViewById(R.id.topView);
        setTransparentStatusbar(toolBar, getResources().getColor(PatrolConstants.COLOR_TITLE_BAR));

        Intent intent = getIntent();
        String taskId = intent.getStringExtra("intent_task_id");
        PatrollerSearchResultFragment fragment = PatrollerSearchResultFragment.newInstance(taskId);
        // The selection callback is the only place that sets RESULT_OK. Closing through btn_close
        // goes through onBackPressed, so in that case the caller gets the platform default
        // RESULT_CANCELED and no data.
        fragment.setSelectListener((name, id) -> {
            Intent i = new Intent();
            i.putExtra("intent_patroller_id", id);
            i.putExtra("intent_patroller", name);
            setResult(RESULT_OK, i);
            finish();
        });

        // replace drops the fragment restored after a recreation (a rotation), which still holds
        // the destroyed activity's listener.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        findViewById(R.id.btn_close).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void finish() {
        super.finish();
        // finish is overridden so that every way out plays the slide-down exit instead of the
        // default transition, including a selection and the back key.
        overridePendingTransition(R.anim.pephone_no_anim, R.anim.pephone_out_from_top_to_bottom);
    }

    public static void startActivityForResult(Fragment fragment, int request, String taskId, int searchingType) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), PatrollerListActivity.class);
        intent.putExtra("intent_search_type", searchingType);
        intent.putExtra("intent_task_id", taskId);
        fragment.startActivityForResult(intent, request);
        // This runs right after startActivityForResult so that the slide-up pair applies to the
        // launch just requested.
        fragment.getActivity().overridePendingTransition(R.anim.pephone_in_from_bottom_to_top, R.anim.pephone_no_anim);
    }
}
