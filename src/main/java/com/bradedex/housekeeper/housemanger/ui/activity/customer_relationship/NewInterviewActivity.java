/*
 * A form for adding a service record for an owner's house. The house arrives as a HouseNumEvent
 * over EventBus, and service types are fetched from the server into a spinner. Photos go from the
 * camera through PicDealingActivity (request 32) and ImageSelectUtils into setPicRefurbishData.
 * Each new photo is uploaded at once, and its returned URL is kept in picList with a trailing
 * comma. The forward button validates the fields; upDate then joins picList into imgAddress and
 * posts the record, closing the screen when errcode is 200.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.adapter.PictureGridAdapter;
import com.bradedex.housekeeper.housemanger.bean.HeaderBean;
import com.bradedex.housekeeper.housemanger.bean.NewInterViewTypeBean;
import com.bradedex.housekeeper.housemanger.event.HouseNumEvent;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.ui.activity.PicDealingActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LifePaymentWindow;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.ui.ImagePagerActivity;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ImageSelectUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 新增服务记录
 */

public class NewInterviewActivity extends BaseActivity implements View.OnClickListener, PictureGridAdapter.PicDeleteListener, ImageSelectListener {

    private TextView tv_house;
    private EditText et_owner_name;
    private EditText et_owner_phone;
    private EditText et_service_record;
    private Spinner sp_service_type;
    private MyGridView new_interview_img_list;
    private LinearLayout rootView;
    private UserInfo userInfo;
    /**
     * Set only by the HouseNumEvent subscriber and sent as houseId.
     */
    private String houseEasyId;
    private String projectId;
    //相片部分
    private PictureGridAdapter pictureAdatper;
    /**
     * Local paths shown in the grid (its add tile follows them); uploads take the newest, the last.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private LifePaymentWindow window;
    /**
     * Built from picList in upDate and sent as imgUrl.
     */
    private String imgAddress = "";
    //选中得类型
    private int spSelectPos = 0;
    //存放图片地址
    private List<String> picList = new ArrayList<>();

    private List<String> typeList =new ArrayList<>();
    private List<NewInterViewTypeBean.DataBean.TypeListBean> list =new ArrayList<>();
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    @Override
    public void onStart(){
        super.onStart();
        // onStart runs again each time the screen comes back to the foreground, so the guard keeps
        // the activity from registering twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Delivered on the main thread because the handler writes to tv_house.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HouseNumEvent(HouseNumEvent event) {
        tv_house.setText(event.getHouseName());
        houseEasyId=event.getHouseEasyId();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_interview;
    }

    @Override
    protected void initView() {
        setTitle("新增服务记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // The forward view is the submit action, handled by onForward.
        showForwardView("提交", true);
        showForwardViewColor(Color.parseColor("#D71438"));
        tv_house = (TextView) findViewById(R.id.tv_house);
        et_owner_name = (EditText) findViewById(R.id.et_owner_name);
        et_owner_phone = (EditText) findViewById(R.id.et_owner_phone);
        et_service_record = (EditText) findViewById(R.id.et_service_record);
        sp_service_type = (Spinner) findViewById(R.id.sp_service_type);
        new_interview_img_list = (MyGridView) findViewById(R.id.new_interview_img_list);
        rootView = (LinearLayout) findViewById(R.id.rootView);
        tv_house.setOnClickListener(this);
        initPicView();
        // Runs asynchronously. Until it answers, typeList is empty and onForward refuses to
        // submit.
        getType();
        sp_service_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spSelectPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initPicView() {
        pictureAdatper = new PictureGridAdapter(this, pictureList, this);
        new_interview_img_list.setAdapter(pictureAdatper);
        pictureAdatper.setData(pictureList);

    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    protected void onForward(View view) {
        // The checks run in order and stop at the first failure: house, name, phone, loaded
        // service types, then record text.
        super.onForward(view);
        if (TextUtils.isEmpty(tv_house.getText().toString().trim())) {
            ToastUtils.show(this, "请选择房号");
            return;
        }
        if (TextUtils.isEmpty(et_owner_name.getText().toString().trim())) {
            ToastUtils.show(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(et_owner_phone.getText().toString().trim())) {
            ToastUtils.show(this, "请输入电话号码");
            return;
        }
        // Ensures list holds at least one type, so list.get(spSelectPos) in upDate has an entry to
        // read.
        if (typeList.size()==0) {
            ToastUtils.show(this, "未获取到服务类型");
            return;
        }
        if (TextUtils.isEmpty(et_service_record.getText().toString().trim())) {
            ToastUtils.show(this, "请输入服务记录");
            return;
        }
        upDate();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This activity is passed as the ImageSelectListener, whose setPhotoData and
        // setPicRefurbishData receive the outcome of the camera and PicDealingActivity results.
        ImageSelectUtils.dealStartActivityResult(NewInterviewActivity.this, requestCode, resultCode, data, pictureList, NewInterviewActivity.this);
    }
    private void postHeader(File file) {
        Log.e("jjjjj",file.getName());
        final String path = file.getPath();
        // One file per multipart request, sent as "file0" with fileSize "1".
        PostRequest params = OkGo.post(UrlConfig.getAppUrl() + "Appinterface/upfiles/")
                .isMultipart(true)
                .params("fileSize", "1")
                .params("audioSize", "")
                .params("file0", file);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getPicUapte", "getPicUapte=" + s);
                    HeaderBean headerBean = GsonUtils.parseFromJson(s, HeaderBean.class);
                    if (headerBean != null) {
                        if (headerBean.getData() != null) {
                            // Sets "url," when a URL came back, or "," when it is empty, in the
                            // photo's slot. A reply that fails to parse or has no data goes to uploadFailed.
                            int idx = pictureList.indexOf(path);
                            if (idx >= 0 && idx < picList.size()) {
                                picList.set(idx, !TextUtils.isEmpty(headerBean.getData().getUrl()) ? headerBean.getData().getUrl() + "," : ",");
                            }
                            return;
                        }
                    }
                } catch (Exception ignored) {

                }
                uploadFailed(path);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed upload takes its photo off the form, so nothing unsent looks attached.
                super.onError(call, response, e);
                uploadFailed(path);
            }
        });

    }

    private void uploadFailed(String path) {
        int idx = pictureList.indexOf(path);
        if (idx >= 0) {
            picDeleteCallBack(null, idx);
        }
        ToastUtils.show(this, "图片上传失败");
    }

    private void getType() {
        PostRequest params = OkGo.post(UrlConfig.getBuilding() + "BuildingOwner/getServeType/")
                .params("token", AppKeyConfig.getBuildingKey(this));
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getServeType", "getServeType=" + s);
                    NewInterViewTypeBean bean = GsonUtils.parseFromJson(s, NewInterViewTypeBean.class);
                    if (bean != null && null != bean.getData()) {
                        if (bean.getData().getTypeList() != null&&bean.getData().getTypeList().size()>0) {
                            // list and typeList grow together, so spinner position i maps to
                            // list.get(i).getTypeCode().
                            list.addAll(bean.getData().getTypeList());
                            for (int i=0;i<list.size();i++){
                                typeList.add(list.get(i).getTypeName());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    NewInterviewActivity.this,
                                    android.R.layout.simple_spinner_dropdown_item,
                                    typeList);
                            adapter
                                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sp_service_type.setAdapter(adapter);
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

@Override
    protected void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(this);
        // Refreshed on every resume from the user's left org id, and sent as projectId with the
        // record.
        String project_id = userInfo.getLeftOrgId();
        if (StringUtils.isEmpty(project_id)) {
            project_id = userInfo.getLeftOrgId();
        }
        projectId = project_id;
    }


    private void upDate() {
        // Entries are concatenated as they are, since each already ends with a comma. For example,
        // ["a,", "b,"] gives "a,b," and the trim below turns it into "a,b". With no uploads,
        // imgAddress is "".
        imgAddress = "";
        if (picList.size() > 0) {
            if (picList.size() == 1) {
                imgAddress = picList.get(0);
            } else if (picList.size() > 1) {
                imgAddress = picList.get(0);
                for (int i = 1; i < picList.size(); i++) {
                    imgAddress = imgAddress + picList.get(i);
                    Log.e("imgAddress22",imgAddress);
                }
            }
        }
        // Removes exactly one trailing comma, so a lone "," entry becomes "".
        if (imgAddress.length() > 0 && imgAddress.endsWith(",")) {
            imgAddress = imgAddress.substring(0, imgAddress.length() - 1);
        }
        Log.e("imgAddress",imgAddress);
        PostRequest params = OkGo.post(UrlConfig.getBuilding() + "BuildingOwner/addOwnerTalk/")
                .params("token", AppKeyConfig.getBuildingKey(this))
                .params("houseId", houseEasyId)
                .params("ownerName", et_owner_name.getText().toString().trim())
                .params("ownerPhone", et_owner_phone.getText().toString().trim())
                .params("serveRecord", et_service_record.getText().toString().trim())
                .params("projectId", projectId)
                .params("serveType", list.get(spSelectPos).getTypeCode())
                .params("imgUrl", imgAddress);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("addOwnerTalk", "addOwnerTalk=" + s);
                    HousingResult httpResult = GsonUtils.parseFromJson(s, HousingResult.class);
                    if (httpResult != null) {
                        // Only errcode 200 closes the form. Any other code shows errmsg and keeps
                        // the input for another try. Parse exceptions are swallowed without a
                        // message.
                        if (httpResult.getErrcode() == 200) {
                            ToastUtils.show(NewInterviewActivity.this,httpResult.getErrmsg());
                           finish();
                        } else {
                            ToastUtils.show(NewInterviewActivity.this,httpResult.getErrmsg());
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 添加图片
     */
    private void addPicture() {
        // The limit is reached once pictureList holds seven entries.
        if (pictureList.size() >= 7)
            ToastUtils.show(this, "图片数量已达上限!");
        else {
            window = new LifePaymentWindow(NewInterviewActivity.this);
            window.setOnCheckingListener(new LifePaymentWindow.OnCheckingListener() {
                @Override
                public void checkType(int pos) {
                    window.dimisWindow();
                    ImageSelectUtils.initCamera(NewInterviewActivity.this);
                }
            });
            window.showWindow(rootView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_house) {
            // Uses startActivity, not startActivityForResult. tv_house and houseEasyId change only
            // in the HouseNumEvent subscriber.
            startActivity(new Intent(NewInterviewActivity.this,HouseListActivity.class));
        }
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> imgLists) {
        // Takes the list from ImageSelectUtils, then uploads its newest photo, the last entry.
        pictureList = imgLists;
        pictureAdatper.setData(pictureList);
        if (pictureList.size() > 0) {
            picList.add("");
            postHeader(new File(pictureList.get(pictureList.size() - 1)));
        }
    }

    @Override
    public void setPhotoData(String photoPath) {
        // Sends the captured photo on to PicDealingActivity.
        startDeal(photoPath);
    }

    @Override
    public void picDeleteCallBack(Object object, int position) {
        // Removes the same index from picList and pictureList, which assumes both were built in
        // the same order.
        if (pictureList != null) {
            if (position < picList.size()) {
                picList.remove(position);
            }
            pictureList.remove(position);
            pictureAdatper.setData(pictureList);
        }
    }

    @Override
    public void addPictureCallBack() {
        if (pictureList.size() > 7) {
            ToastUtils.show(this, "图片数量已达上限!");
        } else {
            addPicture();
        }
    }

    /**
     * 大图查看
     */
    @Override
    public void enlargeImage(int pos) {
        // Works on a copy, so the preview leaves the grid as it is. pos indexes the photos.
        List<String> tempPicList = new ArrayList<>();
        tempPicList.addAll(pictureList);
        ImagePagerActivity.startActivity(this, tempPicList, pos);
    }
    private void startDeal(String photoPath) {
        Intent intent = new Intent(this, PicDealingActivity.class);
        intent.putExtra("photoPath", photoPath);
        // Request code 32 brings the result back to onActivityResult, which passes it to
        // ImageSelectUtils.
        startActivityForResult(intent, 32);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
