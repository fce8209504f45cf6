/*
 * Records one VIP service visit for the property owner passed in through the intent, showing the
 * owner's name, VIP type and level above a form for time, location, content, owner feedback and up
 * to nine photos. Each photo is uploaded through the presenter as soon as it is picked, and the
 * string the server returns is kept in the photo grid. Submitting follows a fixed order: the form
 * is validated, the evaluation options are fetched and offered in a bottom dialog, the picked
 * option is confirmed, and the whole form is posted. A successful post opens the service history
 * for the same house and closes this screen. The forward icon fetches example entries and lists
 * them in a dialog.
 */
package com.bradedex.housekeeper.manager.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.RoundedImageView;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.ExampleBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.VipServeEvaluateBean;
import com.bradedex.housekeeper.manager.constract.VipServiceAddConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.VipServiceAddPresenter;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.equipment.utils.DateUtil;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ImageSelectUtils;

/**
 * Acts as both the MVP view handed to the presenter and the image-selection listener, so results
 * from the camera flow and from network calls all come back into this one class.
 */
public class VipServiceAddActivity extends BaseActivity<VipServiceAddConstract.View, VipServiceAddPresenter>
        implements ImageSelectListener, VipServiceAddConstract.View{

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.rlDetail)
    RelativeLayout rlDetail;
    @BindView(R.id.imgTime)
    ImageView imgTime;
    @BindView(R.id.timeHint)
    TextView timeHint;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.viewTime)
    View viewTime;
    @BindView(R.id.imgLocation)
    ImageView imgLocation;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.Location)
    EditText Location;
    @BindView(R.id.imgContent)
    ImageView imgContent;
    @BindView(R.id.contentHint)
    TextView contentHint;
    @BindView(R.id.contentMax)
    TextView contentMax;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.imgFeedback)
    ImageView imgFeedback;
    @BindView(R.id.feedbackHint)
    TextView feedbackHint;
    @BindView(R.id.feedbackMax)
    TextView feedbackMax;
    @BindView(R.id.feedback)
    EditText feedback;
    @BindView(R.id.imgResource)
    ImageView imgResource;
    @BindView(R.id.resourceHint)
    TextView resourceHint;
    @BindView(R.id.rlTakeResource)
    RelativeLayout rlTakeResource;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.photoRecyclerView)
    RecyclerView photoRecyclerView;
    @BindView(R.id.photoHint)
    TextView photoHint;

    /**
     * Holds the strings returned by successful photo uploads. Its data list is the one source for
     * the nine-photo cap, the photo check in check(), the comma-joined pics field and the saved
     * instance state.
     */
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;
    /**
     * Created once in initView and refilled with setNewData each time the reference dialog opens.
     */
    private BaseQuickAdapter<ExampleBean, BaseViewHolder> exampleAdapter;
    /**
     * Created once in initView and refilled each time the evaluation dialog opens;
     * showSubmitDiaLog reads the chosen row back from it by position.
     */
    private BaseQuickAdapter<VipServeEvaluateBean, BaseViewHolder> evaluateAdapter;
    /**
     * The owner read from the intent; its housesCode keys the history screen and the submitted
     * record.
     */
    private OwnerBean bean;

    /**
     * Stores the owner under the key "bean", which initView reads back with getSerializableExtra.
     */
    public static void onstartActivity(Activity activity, OwnerBean bean) {
        Intent intent = new Intent(activity, VipServiceAddActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public VipServiceAddPresenter initPresenter() {
        return new VipServiceAddPresenter(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the trimmed time text and the uploaded photo list across recreation. The cast only
        // works while the adapter's data list is an ArrayList.
        outState.putString("time", TextUtils.isEmpty(time.getText().toString().trim()) ? "" : time.getText().toString().trim());
        outState.putStringArrayList("photoList", (ArrayList<String>) photoAdapter.getData());
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after initView has created photoAdapter, so the saved photo strings replace its
        // data directly; a missing list leaves the adapter as it is.
        if (savedInstanceState.getStringArrayList("photoList") != null) {
            photoAdapter.setNewData(savedInstanceState.getStringArrayList("photoList"));
        }
        time.setText(TextUtils.isEmpty(savedInstanceState.getString("time")) ? "" : savedInstanceState.getString("time"));
    }

    @Override
    protected void initView() {
        // getSerializableExtra returns null when the extra is absent, and the name lookup just
        // below would then throw.
        bean = (OwnerBean) getIntent().getSerializableExtra("bean");
        setTitle("VIP\u670d\u52a1");
        showBackwardViewIco(R.drawable.back_image);
        showForwardViewIco(R.drawable.vipagreement);
        name.setText(bean.getProprietorName());
        // Without VIP info the type text is empty and the rating falls to 0; otherwise the type
        // name is framed by two escaped characters.
        type.setText(bean.getVipInfo() == null ? "" : "\uff08" + bean.getVipInfo().getVipTypeName() + "\uff09");
        rating.setRating(bean.getVipInfo() == null ? 0 : bean.getVipInfo().getVipLevelValue());
        // Photos are laid out in a three-column grid.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_vip_service_photo) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView imageView = helper.itemView.findViewById(R.id.photo);
                ImageView delete = helper.itemView.findViewById(R.id.delete);
                imageView.setCornerRadius(R.dimen.dp_4);

                Glide.with(VipServiceAddActivity.this)
                        .load(item)
                        .error(R.drawable.icon_main_jk_icon)
                        .into(imageView);
                // The tapped string is captured here, so the dialog removes by value rather than
                // by position.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteDialog(item);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds the tapped photo by scanning for an equal string. The loop never
                        // breaks, so the last match wins: with data [a, b, a], tapping either a
                        // opens the pager at index 2.
                        int currentPosition = 0;
                        for (int i = 0; i<photoAdapter.getData().size(); i++){
                            if (item.equals(photoAdapter.getItem(i))){
                                currentPosition = i;
                            }
                        }
                        ImagePagerActivity.startActivity(VipServiceAddActivity.this,
                                photoAdapter.getData(), currentPosition);
                    }
                });
            }
        };
        photoRecyclerView.setAdapter(photoAdapter);

        exampleAdapter = new BaseQuickAdapter<ExampleBean, BaseViewHolder>(R.layout.list_item_example) {
            @Override
            protected void convert(BaseViewHolder helper, ExampleBean item) {
                TextView content = helper.itemView.findViewById(R.id.content);
                // Turns both the two-character sequence backslash-r and real carriage returns into
                // newlines, so "x\\ry" and "x\ry" both render as two lines.
                String replaceContent = item.getContent().replace("\\r", "\n");
                String replaceStr = replaceContent.replace("\r", "\n");
                i++;
                Log.i("okhttp", replaceContent);
                content.setText(replaceStr);
            }
        };

        evaluateAdapter = new BaseQuickAdapter<VipServeEvaluateBean, BaseViewHolder>(R.layout.list_item_vip_evaluate) {
            @Override
            protected void convert(BaseViewHolder helper, VipServeEvaluateBean item) {
                TextView name = helper.itemView.findViewById(R.id.photo);
                View view = helper.itemView.findViewById(R.id.view);
                name.setText(item.getName());
                // Hides the divider under the last row only. indexOf uses equals, so if two items
                // are equal, both rows are treated as the first one's position.
                if (evaluateAdapter.getData().indexOf(item) == evaluateAdapter.getItemCount()-1){
                    view.setVisibility(View.INVISIBLE);
                }else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        // Content and feedback are limited to 100 characters with a live counter; the location is
        // limited to 20 and has no counter.
        initTextChangedLisenter(content,100, contentMax);
        initTextChangedLisenter(feedback,100, feedbackMax);
        initTextChangedLisenter(Location,20, null);
    }

    /**
     * Adds a watcher that shows "length/maxNum" in maxTextView when it is given, and keeps the
     * text from growing past maxNum.
     */
    private void initTextChangedLisenter(EditText editText, int maxNum, TextView maxTextView){
        editText.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can measure it; it is the same text
                // that afterTextChanged receives.
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (maxTextView != null) {
                    maxTextView.setText(s.length()+"/"+maxNum);
                }
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // When the text is over the limit, the character just before the cursor is deleted
                // and the text is set again. The setText call runs this watcher again, which
                // refreshes the counter. Reaching exactly maxNum only shows a toast.
                if (temp.length() > maxNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }else if (temp.length() == maxNum) {
                    Toast.makeText(VipServiceAddActivity.this, "\u6700\u591a\u8f93\u5165"+maxNum+"\u4e2a\u5b57\uff01", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks before removing a photo. Only the local list changes; nothing is sent to the server.
     */
    private void showDeleteDialog(String item){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_delete_photo_hint, null);
        TextView tx_call_phone_sure = (TextView) view.findViewById(R.id.tx_call_phone_sure);
        TextView tx_call_phone_cancel = (TextView) view.findViewById(R.id.tx_call_phone_cancel);

        tx_call_phone_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // remove(Object) drops only the first equal string, so one tap removes a single
                // copy of a duplicate.
                photoAdapter.getData().remove(item);
                photoAdapter.notifyDataSetChanged();
                // The photo hint is hidden once no photos remain; submitPhotoNext shows it again.
                if (photoAdapter.getItemCount() <= 0) {
                    photoHint.setVisibility(View.GONE);
                }
            }
        });

        tx_call_phone_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(this, view);
    }

    int i = 1;
    /**
     * Shows the example entries in a dialog with a single button that closes it.
     */
    private void showReferenceDialog(List<ExampleBean> beans){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_reference, null);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        i = 1;
        // Replaces the adapter's data with this response each time, so earlier examples are never
        // shown again.
        exampleAdapter.setNewData(beans);
        recyclerView.setAdapter(exampleAdapter);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(this, view);
    }

    @Override
    protected void onBackward(View forwardView) {
        super.onBackward(forwardView);
        finish();
    }

    /**
     * Asks the presenter for examples; the loading dialog stays up until getExampleNext or
     * getExampleError cancels it.
     */
    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        UIUtils.showLoadingProgressDialog(VipServiceAddActivity.this,"\u52a0\u8f7d\u4e2d");
        Map<String, String> map = new HashMap<>();
        // The request body carries a single fixed entry.
        map.put("1", "");
        presenter.getExample(HttpUtils.generateRequestBody(map));
    }

    /**
     * Joins the photo strings with commas and no trailing comma: [a, b, c] gives "a,b,c", and an
     * empty list gives "".
     */
    private String getPhoto(){
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < photoAdapter.getData().size(); i++){
            if (i == photoAdapter.getData().size()-1) {
                buffer.append(photoAdapter.getItem(i));
            } else {
                buffer.append(photoAdapter.getItem(i));
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_service_add;
    }

    @OnClick({R.id.rlDetail, R.id.time, R.id.rlTakeResource, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlDetail:
                VipSerViceHistoryActivity.onstartActivity(this, bean.getHousesCode());
                break;
            case R.id.time:
                showTimeDialog();
                break;
            case R.id.rlTakeResource:
                // The cap counts only finished uploads, so a tenth photo can still be picked while
                // an upload is in flight.
                if (photoAdapter.getData().size() >= 9){
                    ToastUtil.toast(this,"\u6700\u591a\u4e0a\u4f209\u5f20\u7167\u7247");
                    return;
                }
                RxPermissions rxPermission = new RxPermissions(this);
                // RxPermissions emits true only when all three permissions are granted. Otherwise
                // a toast is shown and the app's system settings page is opened so the user can
                // grant them.
                rxPermission
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    showPhotoDialog();
                                } else {
                                    ToastUtil.toast(VipServiceAddActivity.this,"\u8bf7\u52fe\u9009\u540c\u610f\u4f7f\u7528\u76f8\u673a\u548c\u8bfb\u5199\u50a8\u5b58\u7684\u6743\u9650");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            }
                        });

                break;
            case R.id.submit:
                // Only a valid form starts the chain; the evaluation options are fetched first,
                // and the actual submit happens after one of them is picked and confirmed.
                if (check()) {
                    UIUtils.showLoadingProgressDialog(VipServiceAddActivity.this,"\u52a0\u8f7d\u4e2d");
                    Map<String, String> map = new HashMap<>();
                    map.put("1", "");
                    presenter.getVipServeEvaluate(HttpUtils.generateRequestBody(map));
                }
                break;
        }
    }

    /**
     * Lists the evaluation options at the bottom of the screen. Tapping one closes this dialog and
     * passes its row position to the confirm dialog.
     */
    private void showeValuateDialog(List<VipServeEvaluateBean> beans){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_evaluate, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        evaluateAdapter.setNewData(beans);
        recyclerView.setAdapter(evaluateAdapter);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });

        // Set again on every show; it replaces the previous listener, so only one confirm dialog
        // opens per tap.
        evaluateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DialogUtil.dismissDialog();
                showSubmitDiaLog(position);
            }
        });

        DialogUtil.customViewShowBottom(this, view);
    }

    /**
     * Reuses the delete-photo layout as a submit confirmation by showing its title and replacing
     * its message.
     */
    private void showSubmitDiaLog(int position){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_delete_photo_hint, null);
        TextView tx_call_phone_content = (TextView) view.findViewById(R.id.tx_call_phone_content);
        TextView tx_call_phone_cancel = (TextView) view.findViewById(R.id.tx_call_phone_cancel);
        TextView tx_call_phone_sure = (TextView) view.findViewById(R.id.tx_call_phone_sure);
        TextView tx_call_phone_title = (TextView) view.findViewById(R.id.tx_call_phone_title);
        tx_call_phone_title.setVisibility(View.VISIBLE);

        tx_call_phone_content.setText("\u786e\u8ba4\u63d0\u4ea4?");
        tx_call_phone_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        tx_call_phone_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // The position is resolved against the adapter's current data, which stays the
                // list this dialog was opened with until the next fetch.
                VipServeEvaluateBean bean = evaluateAdapter.getItem(position);
                UIUtils.showLoadingProgressDialog(VipServiceAddActivity.this,"\u4e0a\u4f20\u4e2d");
                Map<String, String> map = new HashMap<>();
                // The local bean here is the chosen evaluation, so the owner is reached through
                // VipServiceAddActivity.this.bean. Form fields are read at confirm time, so edits
                // made after validation are what gets sent.
                map.put("housesCode", VipServiceAddActivity.this.bean.getHousesCode());
                map.put("serveTime", time.getText().toString().trim());
                map.put("serveLocation", Location.getText().toString().trim());
                map.put("serveContent", content.getText().toString().trim());
                map.put("proprietorFeedback", feedback.getText().toString().trim());
                map.put("serveUserId", CommonlyUtils.getUserInfo(VipServiceAddActivity.this).getUserId());
                map.put("serveUserName", CommonlyUtils.getUserInfo(VipServiceAddActivity.this).getName());
                // Only the evaluation's id is sent, as a string.
                map.put("serveEvaluate", bean.getId()+"");
                // Uses the comma-joined photo list built by getPhoto.
                map.put("pics", getPhoto());

                presenter.submit(HttpUtils.generateRequestBody(map));
            }
        });
        DialogUtil.customView(this, view);
    }

    /**
     * Checks the fields in screen order: time, location, content, feedback, photos. The first
     * empty field shows its toast and stops the check, and at least one uploaded photo is
     * required.
     */
    private boolean check(){
        if (TextUtils.isEmpty(time.getText().toString().trim())){
            ToastUtil.toast(this, "\u8bf7\u9009\u62e9\u670d\u52a1\u65f6\u95f4");
            return false;
        }

        if (TextUtils.isEmpty(Location.getText().toString().trim())){
            ToastUtil.toast(this, "\u8bf7\u8f93\u5165\u670d\u52a1\u5730\u5740");
            return false;
        }

        if (TextUtils.isEmpty(content.getText().toString().trim())){
            ToastUtil.toast(this, "\u8bf7\u8f93\u5165\u670d\u52a1\u5185\u5bb9");
            return false;
        }

        if (TextUtils.isEmpty(feedback.getText().toString().trim())){
            ToastUtil.toast(this, "\u8bf7\u8f93\u5165\u4e1a\u4e3b\u53cd\u9988");
            return false;
        }

        if (photoAdapter.getItemCount() <= 0) {
            ToastUtil.toast(this, "\u8bf7\u4e0a\u4f20\u7167\u7247");
            return false;
        }

        return true;
    }

    /**
     * Offers camera, album and cancel in a bottom dialog. Each picking button starts its own
     * library call and then closes the dialog.
     */
    private void showPhotoDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_take_resource, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView photo = (TextView) view.findViewById(R.id.photo);
        TextView album = (TextView) view.findViewById(R.id.album);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelectUtils.initCamera(VipServiceAddActivity.this);
                DialogUtil.dismissDialog();
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelectUtils.initAlbum(VipServiceAddActivity.this);
                DialogUtil.dismissDialog();
            }
        });

        DialogUtil.customViewShowBottom(this, view);
    }

    /**
     * Builds the picker on every tap. Year through minute are selectable and seconds are turned
     * off, which matches the minute-level pattern written into the time field.
     */
    private void showTimeDialog() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//selection callback
                // This text is the value that check() tests and that is posted as serveTime.
                time.setText(DateUtil.date2String(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitText("\u786e\u5b9a")//confirm button text
                .setCancelText("\u53d6\u6d88")//cancel button text
                .setSubCalSize(17)//text size of confirm and cancel
                .setSubmitColor(getResources().getColor(R.color.white))//confirm text color
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//cancel text color
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//title bar background color
                .setBgColor(getResources().getColor(R.color.white))//wheel background color
                .setContentTextSize(18)
                .setBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLabel("\u5e74","\u6708","\u65e5","\u65f6","\u5206","\u79d2")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // Cancelling, or tapping outside (which is disabled), leaves the time field unchanged.
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the image library, with this activity as the listener
        // whose setPhotoData starts the upload.
        ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, null, this);
    }

    @Override
    public void setPhotoData(String imageUri) {
        UIUtils.showLoadingProgressDialog(VipServiceAddActivity.this,"\u4e0a\u4f20\u4e2d");
        presenter.submitPhoto(imageUri);
    }

    @Override
    public void getVipServeEvaluateNext(List<VipServeEvaluateBean> beans) {
        UIUtils.cancelProgressDialog();
        showeValuateDialog(beans);
    }

    @Override
    public void getVipServeEvaluateError(String e) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, e);
    }

    @Override
    public void getExampleNext(List<ExampleBean> beans) {
        UIUtils.cancelProgressDialog();
        showReferenceDialog(beans);
    }

    @Override
    public void getExampleError(String e) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, e);
    }

    @Override
    public void submitNext() {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "\u63d0\u4ea4\u6210\u529f");
        VipSerViceHistoryActivity.onstartActivity(this, bean.getHousesCode());
        finish();
    }

    @Override
    public void submitError(String e) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, e);
    }

    @Override
    public void submitPhotoNext(PhotoBean bean) {
        UIUtils.cancelProgressDialog();
        photoHint.setVisibility(View.VISIBLE);
        Log.i("wjx", bean.getResult());
        photoAdapter.addData(bean.getResult());
    }

    @Override
    public void submitPhotoError(String e) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "\u4e0a\u4f20\u5931\u8d25" + e);
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> datas) {

    }

}
