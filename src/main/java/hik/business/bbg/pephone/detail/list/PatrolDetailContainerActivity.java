/*
 * Hosts the patrol record list: startActivity packs the org, type and date range into the intent,
 * and onCreate unpacks them and places a DetailRecordListFragment over the whole content area.
 */
package hik.business.bbg.pephone.detail.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import hik.business.bbg.pephone.commonlib.base.BaseActivity;
import hik.business.bbg.pephone.utils.DateFormatUtils;

public class PatrolDetailContainerActivity extends BaseActivity {

    public static void startActivity(Context context, String orgName, String orgUuid, String patrolType, String
            startTime, String endTime) {
        Intent intent = new Intent(context, PatrolDetailContainerActivity.class);
        intent.putExtra("orgName", orgName);
        intent.putExtra("orgUuid", orgUuid);
        intent.putExtra("patrolType", patrolType);
        // Date strings are converted to long values here, and onCreate reads them back with -1 as
        // the default when an extra is absent.
        intent.putExtra("startTime", DateFormatUtils.formatDateStr2Long(startTime));
        intent.putExtra("endTime", DateFormatUtils.formatDateStr2Long(endTime));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orgName = getIntent().getStringExtra("orgName");
        String orgUuid = getIntent().getStringExtra("orgUuid");
        String patrolType = getIntent().getStringExtra("patrolType");
        long startTime = getIntent().getLongExtra("startTime", -1);
        long endTime = getIntent().getLongExtra("endTime", -1);
        // replace on android.R.id.content makes the fragment the activity's entire content, with
        // no layout of its own.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, DetailRecordListFragment.newInstance(orgName, orgUuid, patrolType, startTime, endTime)).commit();
    }

}
