/*
 * Maps menu keys to screens for the menu framework through IHiMenuDelegate. startMenuActivity
 * opens a screen for a key: the test and video keys start their own activities, and the keys
 * backed by fragments open MenuContainerActivity. That activity then calls getMenuFragment with
 * the same key to build the fragment. Both methods treat null, empty and unlisted keys as not
 * handled.
 */
package hik.business.bbg.pephone;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import hik.business.bbg.pephone.detail.list.DetailRecordListFragment;
import hik.business.bbg.pephone.image.ImageCenterFragment;
import hik.business.bbg.pephone.offline.submit.OfflineTestActivity;
import hik.business.bbg.pephone.problem.problemlist.ProblemListFragment;
import hik.business.bbg.pephone.search.entitysearch.EntitySearchFragment;
import hik.business.bbg.pephone.statistics.image.container.ImageStatisticsFragment;
import hik.business.bbg.pephone.statistics.statistics.StatisticsFragment;
import hik.business.bbg.pephone.statistics.videotask.container.VideoTaskContainerFragment;
import hik.business.bbg.pephone.task.TaskFragment;
import hik.business.bbg.pephone.video.audit.list.AuditListFragment;
import hik.business.bbg.pephone.video.entityselect.EntitySelectFragment;
import hik.business.bbg.pephone.video.play.PlayActivity;
import hik.business.bbg.pephone.videotask.tasklist.VideoTaskFragment;
import hik.common.hi.framework.menu.interfaces.IHiMenuDelegate;

public class MenuDelegate implements IHiMenuDelegate {
    @Override
    public boolean startMenuActivity(Context context, String menuKey) {
        if (TextUtils.isEmpty(menuKey)) {
            return false;
        }
        switch (menuKey) {
            case MenuConstant.MENU_TEST_KEY: { //test
                context.startActivity(new Intent(context, OfflineTestActivity.class));
                return true;
            }
            case MenuConstant.MENU_VIDEO_KEY: {
                PlayActivity.startActivity(context);
                return true;
            }
            // Every key in this group needs a case in getMenuFragment, or MenuContainerActivity
            // finishes right after it opens.
            case MenuConstant.MENU_IMAGE_KEY:
            case MenuConstant.MENU_TASK_KEY:
            case MenuConstant.MENU_PROBLEM_KEY:
            case MenuConstant.MENU_OFFLINE_KEY:
            case MenuConstant.MENU_TASK_VIDEO_KEY:
            case MenuConstant.MENU_IMAGE_STATISTICS_KEY:
            case MenuConstant.MENU_VIDEO_STATISTICS_KEY:
            case MenuConstant.MENU_TIMING_STATISTICS_KEY:
            case MenuConstant.MENU_SCENE_STATISTICS_KEY:
            case MenuConstant.MENU_VIDEO_TASK_STATISTICS_KEY:
            case MenuConstant.MENU_DETAIL_KEY: {
                MenuContainerActivity.startActivity(context, menuKey);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public Fragment getMenuFragment(String menuKey) {
        if (TextUtils.isEmpty(menuKey)) {
            return null;
        }
        switch (menuKey) {
            // The video key has a fragment here, while startMenuActivity sends it to PlayActivity
            // instead.
            case MenuConstant.MENU_VIDEO_KEY:
                return new EntitySelectFragment();
            case MenuConstant.MENU_IMAGE_KEY:
                return new ImageCenterFragment();
            case MenuConstant.MENU_TASK_KEY:
                return new TaskFragment();
            case MenuConstant.MENU_PROBLEM_KEY:
                return new ProblemListFragment();
            case MenuConstant.MENU_OFFLINE_KEY:
                return new EntitySearchFragment();
            case MenuConstant.MENU_TASK_VIDEO_KEY:
                return new VideoTaskFragment();
            case MenuConstant.MENU_IMAGE_STATISTICS_KEY:
                return ImageStatisticsFragment.newInstance();
            case MenuConstant.MENU_VIDEO_STATISTICS_KEY:
            // Three keys share StatisticsFragment; the key itself is passed to newInstance, so the
            // fragment knows which menu opened it.
            case MenuConstant.MENU_TIMING_STATISTICS_KEY:
            case MenuConstant.MENU_SCENE_STATISTICS_KEY:
                return StatisticsFragment.newInstance(menuKey);
            case MenuConstant.MENU_VIDEO_TASK_STATISTICS_KEY:
                return VideoTaskContainerFragment.newInstance(menuKey);
            case MenuConstant.MENU_DETAIL_KEY: {
                return new DetailRecordListFragment();
            }
            case MenuConstant.MENU_AUDIT_KEY: {
                return AuditListFragment.newInstance();
            }
            default:
                return null;
        }
    }
}
