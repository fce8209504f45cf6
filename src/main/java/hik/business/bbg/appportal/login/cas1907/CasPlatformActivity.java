/*
 * Picks the cascaded platform to log in through (only opened when the portal is set up for a
 * cascaded platform, GuideRes.HEApp.community): its sub-platforms in a list; a tap keeps its name
 * and index code and returns to the login.
 */
package hik.business.bbg.appportal.login.cas1907;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import hik.business.bbg.appportal.login.LoginSettingActivity;
import hik.business.bbg.appportal.test.RxSchedulers;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.hipublic.base.BaseActivity;
import hik.common.isms.corewrapper.core.Optional;
import hik.common.isms.corewrapper.core.Response;
import hik.common.isms.corewrapper.core.ResultSubscriber;
import hik.common.isms.corewrapper.core.error.HiNetError;
import hik.common.isms.corewrapper.network.NetworkClient;

public class CasPlatformActivity extends BaseActivity {

    private final List<CasRegisterResponse.Platform> platforms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SharedPreferencesUtil.putValue(this, "CAS_NAME", platforms.get(position).name);
            SharedPreferencesUtil.putValue(this, "CAS_INDEX_CODE", platforms.get(position).indexCode);
            setResult(RESULT_OK);
            finish();
        });
        NetworkClient.getInstance().getApiService(CnasApi.class, LoginSettingActivity.getURL(this)).subPlatforms()
                .compose(RxSchedulers.compose())
                .subscribe(new ResultSubscriber<Optional<Response<CasRegisterResponse>>>() {
                    @Override
                    public void onSuccess(Optional<Response<CasRegisterResponse>> optional) {
                        CasRegisterResponse data = optional.get().getData();
                        if (data != null && data.getPlatforms() != null) {
                            for (CasRegisterResponse.Platform p : data.getPlatforms()) {
                                platforms.add(p);
                                adapter.add(p.name);
                            }
                        }
                    }

                    @Override
                    public void onError(HiNetError error) {
                        showToast(error.getMessage());
                    }
                });
    }
}
