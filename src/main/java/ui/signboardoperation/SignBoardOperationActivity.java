/*
 * Base screen for one sign-board operation; subclasses supply the operation code, validation,
 * submit call and image limit. initView reads the board and context extras, seeds the code list
 * with the board's own code, and wires code scanning, a nine-grid image picker and the remark
 * field, each of which re-runs enableSubmit. The button uploads every picked image;
 * uploadPicSuccess collects the URLs and calls submitOperation once all have arrived.
 * operationSignBoardSuccess returns the board list as JSON, both as the activity result and as an
 * EventBus event. codeAdapter data and signBoardBeans are kept aligned index by index.
 */
package ui.signboardoperation;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bean.SignBoardBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.report.model.SignageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.presenter.SignBoardOperationPresenter;
import mvp.view.SignBoardOperationView;

import org.greenrobot.eventbus.EventBus;

import ui.QRForSignBoardActivity;
import ui.SignBoardManagerActivity;

import www.jinke.com.library.widgetlzy.lzy.imagepicker.ImagePicker;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem;

/**
 * 标识牌操作父类
 */
public abstract class SignBoardOperationActivity extends BaseActivity<SignBoardOperationView, SignBoardOperationPresenter> implements SignBoardOperationView {
    @BindView(R.id.clt_scroll_root_view)
    ConstraintLayout clt_scroll_root_view;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_add_signboard)
    TextView tv_add_signboard;
    @BindView(R.id.rv_signboard_code)
    RecyclerView rv_signboard_code;

    @BindView(R.id.tv_upload_img_hint)
    TextView tv_upload_img_hint;
    @BindView(R.id.ngv_pic)
    NineGridView ngv_pic;
    @BindView(R.id.tv_img_must)
    TextView tv_img_must;
    @BindView(R.id.g_bottom)
    Group g_bottom;
    @BindView(R.id.tv_msg_hint)
    TextView tv_msg_hint;
    @BindView(R.id.tv_must)
    TextView tv_must;
    @BindView(R.id.et_msg)
    EditText et_msg;
    @BindView(R.id.btn_operation)
    Button btn_operation;
    @BindView(R.id.g_time)
    Group g_time;
    /**
     * Request code for scanning an extra board; results are handled in onActivityResult.
     */
    private static final int ADDCODEREQUEST = 33;
    protected SignBoardBean bean;
    protected BaseQuickAdapter<String, BaseViewHolder> codeAdapter;

    protected String startTime;
    //报事Id
    protected String matterId;

    //计划完成时间
    protected String deadlineTime;

    /**
     * Runs parallel to codeAdapter's data: index i in both refers to the same board, which
     * deletion depends on.
     */
    private List<SignBoardBean> signBoardBeans;
    protected String msg;
    /**
     * Picked images; their count is the number of uploads a submit waits for.
     */
    ArrayList<NineGridBean> mGridBeans = new ArrayList<>();
    /**
     * URLs uploaded for the current submit; the list is created on first press and cleared on
     * every press.
     */
    protected List<String> imgs;

    private Activity mContext;

    @Override
    public SignBoardOperationPresenter initPresenter() {
        return new SignBoardOperationPresenter();
    }

    @Override
    protected void initView() {
        mContext = this;

        signBoardBeans = new ArrayList<>();

        // The signBoard extra is required, since its fields are read right away.
        bean = getIntent().getParcelableExtra("signBoard");
        startTime = getIntent().getStringExtra("startTime");
        matterId = getIntent().getStringExtra("matterId");
        deadlineTime = getIntent().getStringExtra("deadlineTime");
        tv_classification.setText(bean.setBoardClassName);
        tv_name.setText(bean.setBoardName);
        showBackwardView(true);

        // The launching board is the first entry in both lists.
        signBoardBeans.add(bean);
        tv_add_signboard.setOnClickListener(v -> {
            QRForSignBoardActivity.toQRForSignBoard(mContext, operationStatus(), bean, ADDCODEREQUEST);
        });

        codeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_signboard_code_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The divider shows on every row except the last.
                helper.setText(R.id.tv_code, item).setGone(R.id.v_bottom, helper.getLayoutPosition() != getItemCount() - 1);
                helper.getView(R.id.tv_delete).setOnClickListener(v -> {
                    // After the dialog confirms, the same position is removed from both lists to
                    // keep them aligned.
                    new DeleteSignBoardDialog().setOnDialogFuncClickListener(() -> {
                        signBoardBeans.remove(helper.getLayoutPosition());
                        remove(helper.getLayoutPosition());
                        enableSubmit();
                    }).show(getSupportFragmentManager(), "DeleteSignBoardDialog");
                });
            }
        };
        rv_signboard_code.setLayoutManager(new LinearLayoutManager(this));
        rv_signboard_code.setAdapter(codeAdapter);
        codeAdapter.addData(bean.boardCode);

        // 11: request code for picking images
        UiUtils.initNineGridView(clt_scroll_root_view, ngv_pic, mGridBeans, maxImg(), 11, 1, this::enableSubmit);

        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the full text in msg and re-checks the button.
                msg = s.toString();
                enableSubmit();
            }
        });

        // With no images, submitOperation runs at once. Otherwise one upload per image is started,
        // and submission waits in uploadPicSuccess. Clearing imgs makes a repeated press count
        // uploads from zero.
        btn_operation.setOnClickListener(v -> {
            showLoading();
            if (null == imgs) {
                imgs = new ArrayList<>();
            }
            imgs.clear();
            if (mGridBeans.isEmpty()) {
                submitOperation();
            } else {
                for (NineGridBean gridBean : mGridBeans) {
                    presenter.uploadImage(mContext, new File(gridBean.getOriginUrl()));
                }
            }
        });
    }

    /**
     * 更新提交按钮是否可用
     */
    protected abstract void enableSubmit();

    protected abstract void submitOperation();

    /**
     * @return 操作的状态 1创建编码 2绑定标识牌 3出库 4报废 5归还 6变更
     */
    protected abstract int operationStatus();

    protected abstract int maxImg();

    @Override
    protected int getContentViewId() {
        return R.layout.act_signboard_operation;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code passed to initNineGridView; a null picker result is ignored.
        if (requestCode == 11) {
            ArrayList<ImageItem> images = ImagePicker.onActivityResult(resultCode, data);
            if (images == null) return;
            for (ImageItem imageItem : images) {
                mGridBeans.add(new NineGridBean(imageItem.path, imageItem.path));
            }
            ngv_pic.setDataList(mGridBeans);
            enableSubmit();
        }
        // A code already in the list is refused with a toast; otherwise it is added to both lists.
        if (requestCode == ADDCODEREQUEST && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("code");
            if (codeAdapter.getData().contains(code)) {
                onShowToast("该标识牌已关联其它报事，不能进行操作！");
                return;
            }
            codeAdapter.addData(code);
            signBoardBeans.add(new SignBoardBean(data.getStringExtra("id"), data.getStringExtra("code"), data.getStringExtra("setBoardName")));
            enableSubmit();
        }
    }

    @Override
    public void uploadPicSuccess(String url) {
        // Submits when the URL count reaches the number of picked images: with 3 images, the third
        // success triggers it. URLs are stored in the order uploads finish.
        imgs.add(url);
        if (imgs.size() == mGridBeans.size()) {
            submitOperation();
        }
    }

    @Override
    public void operationSignBoardSuccess() {
        hideLoading();
        onShowToast("操作成功");
        Intent intent = new Intent();
        // The result intent and the event carry the same matterId and the same JSON of
        // signBoardBeans.
        intent.putExtra("mattarId", matterId);
        intent.putExtra("signBeans", new Gson().toJson(signBoardBeans));
        setResult(RESULT_OK, intent);

        SignageEvent event = new SignageEvent();
        event.setMatterId(matterId);
        event.setSignBeans(new Gson().toJson(signBoardBeans));
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void error(int errorCode, String msg) {
        hideLoading();
        onShowToast(msg);
        // A 500 code opens SignBoardManagerActivity only when no deadlineTime extra was given.
        if (errorCode == 500 && TextUtils.isEmpty(deadlineTime)) {
            startActivity(new Intent(this, SignBoardManagerActivity.class));
        }
    }

    protected String list2Str(List<String> list) {
        // Joins items with commas by removing brackets and spaces from List.toString: [a, b]
        // becomes "a,b". Spaces inside items are removed too, and an empty list gives an empty
        // string.
        return list.toString().replace("[", "").replace("]", "").replace(" ", "");
    }

}
