/*
 * Search screen that returns a picked entity or task to whoever opened it. One of two
 * startActivityForResult helpers launches it with a search type. onCreate then builds a
 * SearchDisplayFragment configured for that type: hint text, a history key, and a result fragment.
 * Each result fragment's select listener puts the chosen ids into a result Intent, sets RESULT_OK
 * and finishes. Opening slides the screen up, and the overridden finish slides it back down.
 */
package hik.business.bbg.pephone.statistics.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.SimpleSearchHistoryImpl;
import hik.business.bbg.pephone.statistics.search.entity.StatisticsEntitySearchResultFragment;
import hik.business.bbg.pephone.statistics.search.imagetask.ImagesTaskSearchResultFragment;
import hik.business.bbg.pephone.statistics.search.videotask.VideoTaskSearchResultFragment;

public class StatisticsSearchActivity extends BaseActivity {

    /**
     * Search type codes read from "intent_search_type"; callers must pass these same ints.
     */
    private static final int SEARCH_TYPE_ENTITY = 0;
    private static final int SEARCH_TYPE_VIDEO_TASK = 1;
    private static final int SEARCH_TYPE_IMAGE_TASK = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_statistics_search_entity_activity);
        setTransparentStatusbar(findViewById(R.id.topView), getResources().getColor(PatrolConstants.COLOR_TITLE_BAR));

        String orgUuid = getIntent().getStringExtra("intent_task_id");
        Fragment fragment = obtainFragment(orgUuid);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    private Fragment obtainFragment(String taskId) {

        SearchDisplayFragment fragment = new SearchDisplayFragment();
        // Closing the search screen finishes without setResult, so the caller gets RESULT_CANCELED
        // and no data.
        fragment.setOnFinishListener(() -> finish());

        // A missing extra defaults to entity search. A value matching no case returns the display
        // fragment with no hint, history or result fragment set.
        int searchType = getIntent().getIntExtra("intent_search_type", SEARCH_TYPE_ENTITY);
        switch (searchType) {
            case SEARCH_TYPE_ENTITY:
                fragment.setSearchHint("搜索" + PephoneGlobalConfig.REPLACEABLE_ENTITY + "名称");
                // Each type passes its own history key, so entity, video-task and image-task
                // searches keep separate history.
                fragment.setSearchHistoryInterface(new SimpleSearchHistoryImpl("statisticsEntity"));
                StatisticsEntitySearchResultFragment entityFragment = StatisticsEntitySearchResultFragment.newInstance();
                // An entity pick returns its org uuid and org path under "intent_org_uuid" and
                // "intent_org_path".
                entityFragment.setSelectListener((orgUuid, orgPath) -> {
                    Intent intent = new Intent();
                    intent.putExtra("intent_org_uuid", orgUuid);
                    intent.putExtra("intent_org_path", orgPath);
                    setResult(RESULT_OK, intent);
                    finish();
                });
                fragment.setSearchResultFragment(entityFragment);
                break;
            case SEARCH_TYPE_VIDEO_TASK:
                fragment.setSearchHint("搜索任务名称");
                fragment.setSearchHistoryInterface(new SimpleSearchHistoryImpl("statisticsVideoTask"));
                VideoTaskSearchResultFragment videoTaskSearchResultFragment = VideoTaskSearchResultFragment.newInstance();
                // Video and image task picks both return "intent_task_id" and "intent_task_name",
                // so callers can tell them apart only by request code.
                videoTaskSearchResultFragment.setSelectListener((taskId1, taskName) -> {
                    Intent intent = new Intent();
                    intent.putExtra("intent_task_id", taskId1);
                    intent.putExtra("intent_task_name", taskName);
                    setResult(RESULT_OK, intent);
                    finish();
                });
                fragment.setSearchResultFragment(videoTaskSearchResultFragment);
                break;
            case SEARCH_TYPE_IMAGE_TASK:
                fragment.setSearchHint("搜索任务名称");
                fragment.setSearchHistoryInterface(new SimpleSearchHistoryImpl("statisticsImageTask"));
                ImagesTaskSearchResultFragment imagesTaskSearchResultFragment = ImagesTaskSearchResultFragment.newInstance();
                imagesTaskSearchResultFragment.setSelectListener((taskUuid1, taskName) -> {
                    Intent intent = new Intent();
                    intent.putExtra("intent_task_id", taskUuid1);
                    intent.putExtra("intent_task_name", taskName);
                    setResult(RESULT_OK, intent);
                    finish();
                });
                fragment.setSearchResultFragment(imagesTaskSearchResultFragment);
                break;
        }
        return fragment;
    }

    /**
     * The result goes to this fragment's onActivityResult. The id is stored under
     * "intent_task_id". The fragment must be attached, since both getContext and getActivity are
     * used.
     */
    public static void startActivityForResult(Fragment fragment, int requestCode, String orgUuid, int searchType) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), StatisticsSearchActivity.class);
        intent.putExtra("intent_search_type", searchType);
        intent.putExtra("intent_task_id", orgUuid);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.pephone_in_from_bottom_to_top,
                R.anim.pephone_no_anim);
    }

    /**
     * This variant adds no id extra, so onCreate reads null for it.
     */
    public static void startActivityForResult(Activity activity, int requestCode, int searchType) {
        Intent intent = new Intent();
        intent.setClass(activity, StatisticsSearchActivity.class);
        intent.putExtra("intent_search_type", searchType);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.pephone_in_from_bottom_to_top,
                R.anim.pephone_no_anim);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.pephone_no_anim, R.anim.pephone_out_from_top_to_bottom);
    }
}
