/*
 * Collects a feedback submission: the user picks a feedback type loaded from the server, enters
 * text and attaches photos, each of which is uploaded as soon as it is chosen. Upload results
 * build imgAddress, a comma-terminated list of URLs kept in step with pictureList by postHeader,
 * uploadFailed and picDeleteCallBack. Submitting needs non-empty text, a loaded type list and a
 * non-empty imgAddress. upDate then trims the last comma, fills a sorted parameter map, signs it
 * with createSign and posts it, opening the result screen when errcode is 1.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.adapter.PictureGridAdapter;
import com.bradedex.housekeeper.housemanger.bean.HeaderBean;
import com.bradedex.housekeeper.housemanger.bean.SuggestionsFeedbackBean;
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
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.ui.ImagePagerActivity;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ImageSelectUtils;
import www.jinke.com.library.utils.ToastUtils;

public class SuggestionsFeedbackActivity extends BaseActivity implements View.OnClickListener, PictureGridAdapter.PicDeleteListener, ImageSelectListener {


    private Spinner sp_question_type;
    private EditText et_suggest_content;
    private MyGridView feekback_img_list;
    private TextView tv_new_creat;
    private LifePaymentWindow window;
    private RelativeLayout rootView;
    /**
     * Local file paths of the chosen pictures, shown by pictureAdatper; setPicRefurbishData
     * replaces this list with the one it receives.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private PictureGridAdapter pictureAdatper;
    /**
     * URLs appended by postHeader in the order uploads complete, each followed by a comma, e.g.
     * "u1,u2,"; an upload whose response has an empty URL adds only ",".
     */
    private String imgAddress = "";
    private SpinnerAdapter spAdapter;
    /**
     * Parallel to spList: entry i here supplies the code for name i in the spinner, so a spinner
     * position maps straight to a type code.
     */
    private List<SuggestionsFeedbackBean.DataBean.FaxTypeBean> faxTypeBeanList = new ArrayList<>();
    private List<String> spList = new ArrayList<>();
    /**
     * Code of the selected type; getType presets it to the first entry and the spinner listener
     * overwrites it on each selection.
     */
    private String typeNo;
    private String projectId;
    private UserInfo userInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_suggestions_feedback;
    }

    @Override
    protected void initView() {
        setTitle("使用反馈");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showForwardView("提交记录", true);
        showForwardViewColor(Color.parseColor("#D71438"));
        // userInfo has to be loaded before getType, because that request reads the user id for its
        // header and the credentials for its signature.
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        sp_question_type = (Spinner) findViewById(R.id.sp_question_type);
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        feekback_img_list = (MyGridView) findViewById(R.id.feekback_img_list);
        et_suggest_content = (EditText) findViewById(R.id.et_suggest_content);
        tv_new_creat = (TextView) findViewById(R.id.tv_new_creat);
        tv_new_creat.setOnClickListener(this);
        initPicView();
        // The request is asynchronous; the spinner has no adapter, and spList stays empty, until
        // the response arrives.
        getType();
        sp_question_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions are valid here because the spinner's adapter is built from spList,
                // which is filled in the same order as faxTypeBeanList.
                typeNo = faxTypeBeanList.get(position).getTCode();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onForward(View view) {
        super.onForward(view);
        //提交记录
        startActivity(new Intent(SuggestionsFeedbackActivity.this,SubmitRecordActivity.class));

    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    private void initPicView(){
        pictureAdatper = new PictureGridAdapter(this, pictureList,this);
        feekback_img_list.setAdapter(pictureAdatper);
        pictureAdatper.setData(pictureList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to ImageSelectUtils together with pictureList and this activity as the
        // ImageSelectListener.
        ImageSelectUtils.dealStartActivityResult(this,requestCode,resultCode,data,pictureList,this);

    }

    //上传图片
    private void postHeader(final File file) {
        Log.e("jjjjj", file.getName());
        // Multipart upload of one file under the part name file0, with fileSize set to "1" to
        // match that single part.
        PostRequest postRequest = OkGo.post(UrlConfig.getAppUrl() + "Appinterface/upfiles/")
                .isMultipart(true)
                .params("fileSize", "1")
                .params("audioSize", "")
                .params("file0", file);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getPicUapte", "getPicUapte=" + s);
                    HeaderBean headerBean = GsonUtils.parseFromJson(s, HeaderBean.class);


                    if (headerBean != null) {
                        if (headerBean.getData() != null) {
                            // A missing URL still appends a lone comma, so the count of
                            // comma-separated slots stays equal to the count of successful upload
                            // callbacks.
                            imgAddress = imgAddress + (!TextUtils.isEmpty(headerBean.getData().getUrl()) ? headerBean.getData().getUrl() + "," : ",");
                        } else {
                            // Parse failures, a null body and missing data all end in
                            // uploadFailed, which drops the picture from the grid.
                            uploadFailed(file);
                        }

                    } else {
                        uploadFailed(file);
                    }

                } catch (Exception ee) {
                    uploadFailed(file);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                uploadFailed(file);
            }
        });
    }

    private void uploadFailed(File file) {
        // Removes by path string, the same path postHeader was given; imgAddress is left alone
        // since nothing was appended for this file.
        pictureList.remove(file.getPath());
        pictureAdatper.setData(pictureList);
        ToastUtils.show(this, "图片上传失败");
    }

    //获取反馈类型
    private void getType(){
        // The same sorted map is both sent as form parameters and signed, so the signature covers
        // exactly the values sent.
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("type", "sugType");


        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(UrlConfig.getAppUrl() + "Appinterface/getSugType/")
                .headers("signature", createSign(sortedMap)))
                .headers("uid", userInfo.getUserId())
                .params(sortedMap);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                try {
                    Log.e("getSugType", "getSugType=" + s);
                    SuggestionsFeedbackBean httpResult = GsonUtils.parseFromJson(s, SuggestionsFeedbackBean.class);
                    if (httpResult != null) {
                        if (httpResult.getData() != null && httpResult.getData().getFaxType() != null) {
                            // The server's list replaces the current one wholesale.
                            faxTypeBeanList = httpResult.getData().getFaxType();
                            if (httpResult.getData().getFaxType().size() > 0) {
                                // Presets the first code so a submission has a type even before
                                // the user touches the spinner.
                                typeNo = faxTypeBeanList.get(0).getTCode();
                                for (int m = 0; m < faxTypeBeanList.size(); m++) {
                                    // Names are appended, not replaced, so spList relies on
                                    // getType running once per activity, as initView does.
                                    spList.add(faxTypeBeanList.get(m).getTName());
                                }
                                spAdapter = new SpinnerAdapter(SuggestionsFeedbackActivity.this,
                                        android.R.layout.simple_spinner_item, spList);
                                sp_question_type.setAdapter(spAdapter);
                            }

                        }
                    }

                } catch (Exception ee) {

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }
    /** 获取当前应用的版本号码（即：AndroidManifest.xml 文件中的 android:versionCode 的值）*/
    public String getVersionCode(Context context) {
        // Falls back to the empty string when the package lookup throws NameNotFoundException.
        String versionCode = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode+"";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**获取当前应用的版本名称（即：AndroidManifest.xml 文件中的 android:versionName 的值）*/
    public String getVersionName(Context context) {
        // Same lookup as getVersionCode but returns versionName, which may be null if the manifest
        // leaves it unset.
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void upDate(){
        // Drops the last comma: "u1,u2," becomes "u1,u2", and a lone "," becomes "".
        if (imgAddress.length()>0&& imgAddress.endsWith(",")){
            imgAddress = imgAddress.substring(0,imgAddress.length()-1);
            Log.e("imgAddressss",imgAddress);
        }
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("type", "sugType");
        sortedMap.put("typeNo",typeNo);
        // Packs device brand, version code, version name, model and OS release into one
        // descriptive string.
        sortedMap.put("mobieType","手机品牌="+android.os.Build.BRAND+"，versionCode="+getVersionCode(this)
                +"，versionName="+getVersionName(this)+",手机型号="+android.os.Build.MODEL+",系统版本="+android.os.Build.VERSION.RELEASE);

        // The title parameter carries the user id, the same value as userId below.
        sortedMap.put("title", userInfo.getUserId());
        sortedMap.put("content", et_suggest_content.getText().toString().trim());
        sortedMap.put("imgs", imgAddress);
        sortedMap.put("userId", userInfo.getUserId());
        sortedMap.put("projectName", userInfo.getLeftOrgName());
        sortedMap.put("position", userInfo.getRoles());
        sortedMap.put("projectId", projectId);



        // The signature header is computed over the identical map passed to params, and uid
        // identifies whose credentials produced it.
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(UrlConfig.getAppUrl() + "Appinterface/putSuggest/")
                .headers("signature", createSign(sortedMap)))
                .headers("uid", userInfo.getUserId())
                .params(sortedMap);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("putSuggest", "putSuggest=" + s);
                    HousingResult housingResult = GsonUtils.parseFromJson(s, HousingResult.class);

                    if (housingResult != null) {
                        // Any server message is shown whether or not the submission succeeded.
                        if (!TextUtils.isEmpty(housingResult.getErrmsg())) {
                            ToastUtils.show(SuggestionsFeedbackActivity.this, housingResult.getErrmsg());
                        }
                        // Only errcode 1 counts as success: the result screen opens with flag 0
                        // and this screen finishes; any other code leaves the form as it is.
                        if (housingResult.getErrcode() == 1) {
                            Intent intent = new Intent(SuggestionsFeedbackActivity.this, FeedbackResultActivity.class);
                            intent.putExtra("flag", 0);
                            startActivity(intent);
                            finish();
                        }
                    }

                } catch (Exception ee) {

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }
    private void addPicture(){
        // Refuses new pictures once seven are present.
        if (pictureList.size()>=7)
        {
            ToastUtils.show(this,"图片数量已达上限!");
        }else{
            window = new LifePaymentWindow(this);
            // The chosen type is ignored; every choice dismisses the window and starts the camera
            // through ImageSelectUtils.
            window.setOnCheckingListener(new LifePaymentWindow.OnCheckingListener() {
                @Override
                public void checkType(int type) {
                    window.dimisWindow();
                    ImageSelectUtils.initCamera(SuggestionsFeedbackActivity.this);

                }
            });
            window.showWindow(rootView);
        }
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> data) {
        // Adopts the caller's list as pictureList, so later removals act on that list.
        pictureList = data;
        pictureAdatper.setData(data);
        if (pictureList.size() > 0) {
            // Only the last path is uploaded; the earlier ones are taken as already uploaded by
            // previous calls.
            postHeader(new File(pictureList.get(pictureList.size() - 1)));
        }

    }

    @Override
    public void setPhotoData(String photoPath) {
        // The photo goes through PicDealingActivity under request code 32, and its result comes
        // back through onActivityResult.
        startDeal(photoPath);
    }

    @Override
    public void picDeleteCallBack(Object data, int position) {
        if (pictureList!=null)
        {
            // Limit -1 keeps the trailing empty piece: "u1,u2," splits into ["u1","u2",""].
            // Deleting position 0 skips "u1", appends "u2," and skips the final empty piece,
            // leaving "u2,", still in the comma-terminated form.
            String[] parts = imgAddress.split(",", -1);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < parts.length; i++) {
                if (i == position || (i == parts.length - 1 && parts[i].isEmpty())) {
                    continue;
                }
                sb.append(parts[i]).append(",");
            }
            imgAddress = sb.toString();
            // Removes by index, matching the slot dropped from imgAddress above.
            pictureList.remove(position);
            pictureAdatper.setData(pictureList);
        }
    }

    @Override
    public void addPictureCallBack() {
        // addPicture applies its own limit of seven before any picker opens.
        if (pictureList.size()>7)
        {
            ToastUtils.show(this,"图片数量已达上限!");
        }else{
            addPicture();
        }
    }

    @Override
    public void enlargeImage(int position) {
        // Copies pictureList into a new list before passing it to the image pager.
        List<String> urls = new ArrayList<>();
        urls.addAll(pictureList);
        ImagePagerActivity.startActivity(SuggestionsFeedbackActivity.this,urls,position);
    }

    private void startDeal(String path){
        Intent intent = new Intent(SuggestionsFeedbackActivity.this, PicDealingActivity.class);
        intent.putExtra("photoPath",path);
        startActivityForResult(intent, 32);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_new_creat:
                // Checks run in order: text present, types loaded, at least one upload slot in
                // imgAddress; the first failure shows its message and stops.
                if (TextUtils.isEmpty(et_suggest_content.getText().toString())) {
                    ToastUtils.show(SuggestionsFeedbackActivity.this, "请输入内容");
                    return;
                }
                if (spList.size() == 0) {
                    ToastUtils.show(SuggestionsFeedbackActivity.this, "未获取到反馈类型");
                    return;
                }
                // A lone "," from an upload with an empty URL also passes this check.
                if (TextUtils.isEmpty(imgAddress)) {
                    ToastUtils.show(SuggestionsFeedbackActivity.this, "请选择图片上传");
                    return;
                }

                // upDate does the network call; the screen only finishes once the server returns
                // errcode 1.
                upDate();
                break;
        }
    }
    /**
     * Renders type names with the platform's simple_spinner_item layout: black, left-aligned text,
     * 16sp in the drop-down list and 14sp for the closed spinner.
     */
    private class SpinnerAdapter extends ArrayAdapter<String> {
        Context context;
        List<String> items = new ArrayList<>();

        public SpinnerAdapter(final Context context,
                              final int textViewResourceId, final List<String> objects) {
            super(context, textViewResourceId, objects);
            items = objects;
            this.context = context;
        }

        /**
         * 下啦View
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given and inflates a new one only when
            // convertView is null.
            if (convertView == null) {

                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            // android.R.id.text1 is default text view in resource of the android.
            // android.R.layout.simple_spinner_item is default layout in resources of android.

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(items.get(position));
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(16);


            return convertView;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Same reuse rule as getDropDownView, with a smaller text size for the collapsed
            // spinner.
            if (convertView == null) {

                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            // android.R.id.text1 is default text view in resource of the android.
            //  android.R.layout.simple_spinner_item is default layout in resources of android.

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(items.get(position));
            Log.e("kkkkk2", "" + items.get(position));

            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(14);



            return convertView;
        }

    }
    private String createSign(SortedMap<String, String> packageParams) {
        // Copies the entries into a TreeMap of Object keys and values, the map type passed to
        // MD5Util.createSign, keeping the keys sorted.
        SortedMap<Object, Object> cc = new TreeMap<Object, Object>();
        for (Map.Entry entry : packageParams.entrySet()) {
            cc.put(entry.getKey(), entry.getValue());
        }
        // The signing key is an MD5 of the user name, the MD5 of the password and a fixed suffix,
        // so a change to the name, password or suffix changes every signature.
        String mm = userInfo.getUserName() + Encrypt.md5(userInfo.getPassWord()) + "SIGN_SALT_PLACEHOLDER";

        String secret = Encrypt.md5(mm);
        String key = secret;
        String sign = MD5Util.createSign(key, "UTF-8", cc);
        return sign;
    }
}
