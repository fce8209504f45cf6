/*
 * Screen for creating a batch of sign board codes. It loads the classifications on start, lets the
 * user choose a classification and then a name from the same wheel picker, takes a count, and
 * submits all of it with the user's left organisation id and name. Picking a classification
 * fetches that classification's names. The submit button is enabled only while a classification, a
 * name and a positive count are all set. Presenter callbacks fill the bean lists and the parallel
 * string lists the picker shows, so a picker index maps straight back to a bean.
 */
package ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bean.SignBoardClassificationBean;
import bean.SignBoardNameBean;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import mvp.presenter.CreateSignBoardPresenter;
import mvp.view.CreateSignBoardView;

import www.jinke.com.library.utils.CommonlyUtils;

public class CreateSignBoardActivity extends BaseActivity<CreateSignBoardView, CreateSignBoardPresenter> implements CreateSignBoardView {
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    EditText tv_num;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    private List<SignBoardClassificationBean> classificationBeans;
    private SignBoardClassificationBean selectClassification;
    private OptionsPickerView pvOptions;
    /**
     * true：选择名称  false : 选择标识牌分类
     */
    private Boolean isNameSelect;
    private List<String> classificationStrs;
    private List<String> nameStrs;
    private SignBoardNameBean selectName;
    private List<SignBoardNameBean> signBoardNameBeans;

    @Override
    protected int getContentViewId() {
        return R.layout.act_create_signboard;
    }

    @Override
    public CreateSignBoardPresenter initPresenter() {
        return new CreateSignBoardPresenter();
    }

    @Override
    protected void initView() {
        setTitle("创建编码");
        showBackwardView(true);
        showForwardViewColor(getResources().getColor(R.color.main_color));
        showForwardView("创建记录", true);

        tv_classification.setOnClickListener((view) -> {
            // Taps before the classification list has loaded are ignored.
            if (classificationBeans != null) {
                showOptions(false);
            }
        });
        tv_name.setOnClickListener((view) -> {
            if (selectClassification == null) {
                onShowToast("请先选择分类");
                return;
            }
            // signBoardNameBeans stays null until the name query for the chosen classification
            // returns.
            if (signBoardNameBeans != null) {
                showOptions(true);
            }
        });
        tv_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recompute the button state after every edit of the count.
                submitEnable();
            }
        });
        bt_submit.setOnClickListener((view) -> {
            showLoading();
            // Relies on submitEnable having enabled the button only after both selections exist.
            presenter.createSignBoard(selectClassification.boardClassId, selectName.id, tv_num.getText().toString(), CommonlyUtils.getUserInfo(this).getLeftOrgId(), CommonlyUtils.getUserInfo(this).getLeftOrgName());
        });
        // Initial load; queryclassifications or error hides the loading indicator.
        showLoading();
        presenter.querySignBoardClassificationList();
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        onBackPressed();
    }

    @Override
    protected void onForward(View view) {
        super.onForward(view);
        // The forward button opens the creation record list.
        startActivity(new Intent(this, CreateSignBoardRecordActivity.class));
    }

    @Override
    public void queryclassifications(List<SignBoardClassificationBean> classificationBeans) {
        hideLoading();
        this.classificationBeans = classificationBeans;
        // Built at the same indices as classificationBeans, so picker position options1 selects
        // the matching bean.
        classificationStrs = new ArrayList<>();
        for (SignBoardClassificationBean bean : classificationBeans) {
            classificationStrs.add(bean.boardClassName);
        }
    }


    @Override
    public void querySignBoardNames(List<SignBoardNameBean> beans) {
        hideLoading();
        signBoardNameBeans = beans;
        // The same list object is kept and refilled each time a classification's names arrive.
        if (nameStrs == null) {
            nameStrs = new ArrayList<>();
        }
        nameStrs.clear();
        for (SignBoardNameBean bean : beans) {
            nameStrs.add(bean.board_name);
        }
    }

    @Override
    public void createSignBoardSuccess() {
        hideLoading();
        onShowToast("创建成功");
        finish();
    }

    @Override
    public void error(String message) {
        hideLoading();
        onShowToast(message);
    }

    private void showOptions(boolean isName) {
        // A classification with no names shows a toast instead of an empty picker.
        if ( isName && signBoardNameBeans.isEmpty()) {
            onShowToast("请联系管理员添加标识牌名称");
            return;
        }
        isNameSelect = isName;
        if (pvOptions == null) {
            // Built on first use only; later calls reuse the picker and just swap the data shown.
            pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                Log.i("wjx", "onOptionsSelect" + options1 + "options1" + option2 + "options2");
                if (isNameSelect) {
                    selectName = signBoardNameBeans.get(options1);
                    tv_name.setText(selectName.board_name);
                } else {
                    // Choosing a classification starts a name query for it; the picker's name list
                    // is replaced when querySignBoardNames runs.
                    selectClassification = classificationBeans.get(options1);
                    tv_classification.setText(selectClassification.boardClassName);
                    selectName = null;
                    signBoardNameBeans = null;
                    tv_name.setText("");
                    showLoading();
                    presenter.querySignBoardNameList(selectClassification.boardClassId);
                }
                submitEnable();
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setSubCalSize(17)//确定和取消文字大小
                    .setSubmitColor(getResources().getColor(com.allen.library.R.color.white))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                    .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色
                    .setBgColor(getResources().getColor(com.allen.library.R.color.white))//滚轮背景颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setBgColor(getResources().getColor(com.allen.library.R.color.white))//滚轮背景颜色

                    .setLabels("", "", "")
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(false)
                    .isDialog(false)
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .build();
        }

        // Data is set on every call because one picker serves both lists.
        pvOptions.setPicker(isName ? nameStrs : classificationStrs);//添加数据源
        //弹出选择器
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    private void submitEnable() {
        // For example, with both selections made, a count of "3" enables the button, while "" or
        // "0" disables it. TextUtils.isEmpty is checked first, so parseInt never sees an empty
        // string.
        bt_submit.setEnabled(selectClassification != null && selectName != null && !TextUtils.isEmpty(tv_num.getText().toString()) && Integer.parseInt(tv_num.getText().toString()) > 0);
    }
}
