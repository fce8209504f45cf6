/*
 * Repair-request form. The user picks a two-level equipment category, then an equipment name
 * within that category, then a serial number for that name, writes a problem note and submits.
 * Each picker's data comes from its own POST to the environment server, keyed by the user id and
 * the user's org id. Each success callback fills a list field and opens the shared pvOptions
 * picker, whose selection writes the chosen id or text into classid, namestr or nostr. Those
 * fields chain the calls: classid feeds the name request, namestr the number request, and nostr
 * the submit, while check() gates submission on every selection plus the note.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.NameBean;
import com.bradedex.housekeeper.environment.bean.RepairsNumberBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 报修单
 */
public class RepairsActivity extends BaseActivity {

    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.name)
    RelativeLayout name;
    @BindView(R.id.textno)
    TextView textno;
    @BindView(R.id.unit)
    RelativeLayout unit;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Top-level categories taken from the first inner list of the tree response; index i lines up
     * with options1.get(i).
     */
    private List<ClassifyBean.DataBean> options = new ArrayList<>();
    /**
     * Names for the currently chosen category; replaced, not merged, on each name response.
     */
    private List<NameBean.DataBean> namelist = new ArrayList<>();
    /**
     * Serial numbers for the current name; replaced on each number response, and each item
     * supplies both the shown text and the submitted id.
     */
    private List<RepairsNumberBean.DataBean> nolist = new ArrayList<>();
    /**
     * Second picker column: copies of each category's children, kept index-aligned with options so
     * the picker can show the children of whichever category is highlighted.
     */
    private List<List<ClassifyBean.DataBean.ChildrenBean>> options1 = new ArrayList<>();
    //条件筛选
    OptionsPickerView pvOptions;

    /**
     * Loaded in initView; every request reads its user id.
     */
    private UserInfo userInfo;
    /**
     * The user's left org id, sent as pid in all three tree requests but not in the submit.
     */
    private String id;
    /**
     * Id of the chosen serial number, sent as rid on submit.
     */
    private String nostr;
    /**
     * Text of the chosen name, sent as ename to fetch numbers; cleared whenever the category
     * changes.
     */
    private String namestr;
    /**
     * Id of the chosen child category, sent as cid to fetch names; while empty the name picker
     * will not open.
     */
    private String classid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("报修单");
        showBackwardViewIco(R.drawable.back_image);
        showForwardView("报修记录", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        userInfo = CommonlyUtils.getUserInfo(this);
        // Must run before any click handler, since every request reads userInfo and the tree
        // requests send id as pid.
        id = userInfo.getLeftOrgId();
    }


    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // Opens the repair record list, passing false here where the post-submit jump passes true.
        CommonUtil.gotoActivity(this, RepairsListActivity.class, false);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }


    /**
     * The four clickable views are wired by the generated binding class, which forwards each
     * debounced click to this method.
     */
    @OnClick({R.id.text_class, R.id.textname, R.id.textno, R.id.submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_class://分类
                request_classify();
                break;
            case R.id.textname://名称
                // Names are fetched per category, so without classid there is nothing to ask for
                // and the user is told to pick a category first.
                if (TextUtils.isEmpty(classid)) {
                    ToastUtil.toast(this, "请先选择分类");
                    return;
                }
                request_name();
                break;
            case R.id.textno://编号
                // No prior selection is checked here; the request carries whatever namestr holds
                // at the time, including null before any name is picked.
                request_no();
                break;
            case R.id.submit:
                // Nothing is sent unless check() passes, and check() itself toasts the first
                // missing item.
                if (check()) {
                    request_submit();
                }
                break;
        }
    }

    /**
     * 提交报修
     */
    private void request_submit() {

        // Sends the user id, the chosen serial-number id as rid and the trimmed note; category and
        // name are not sent, they only narrow the number choice.
        OkGo

                .<String>post(Constant.environment + "appController/supplier/repair")

                .params("userid", userInfo.getUserId())
                .params("rid", nostr)// 设备编号id
                .params("note", note.getText().toString().trim())// 设备问题

                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            // The reply is parsed with ClassifyBean only for its success flag; on
                            // success the user moves to the record list, on a false flag only a
                            // failure toast appears and the form keeps its values.
                            ClassifyBean repairsBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (repairsBean.isSuccess()) {
                                ToastUtil.toast(RepairsActivity.this, "报修操作成功");
                                CommonUtil.gotoActivity(RepairsActivity.this, RepairsListActivity.class, true);
                            } else {
                                ToastUtil.toast(RepairsActivity.this, "报修操作失败");
                            }

                        } catch (Exception e) {
                            // A parse error, for example a non-JSON body, is reported with the
                            // same failure toast as a false flag.
                            ToastUtils.show(RepairsActivity.this, "报修操作失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        // Same error path as the tree requests: close any dialog, switch the
                        // shared loading layout to state 2 with the common error text, and toast a
                        // network error.
                        RepairsActivity.this.dimissDialog();
                        RepairsActivity.this.showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(RepairsActivity.this, "网络错误");
                    }
                });
    }

    /**
     * Validates in a fixed order (category, name, note, number) and stops at the first gap, so
     * only one toast appears per tap; for category and name both the label text and the stored
     * field must be non-empty.
     */
    private boolean check() {
        if (TextUtils.isEmpty(textClass.getText().toString().trim())||TextUtils.isEmpty(classid)) {
            ToastUtil.toast(this, "请选择分类");
            return false;
        } else if (TextUtils.isEmpty(textname.getText().toString().trim())||TextUtils.isEmpty(namestr)) {
            ToastUtil.toast(this, "请选择名称");
            return false;
        }
        else if (TextUtils.isEmpty(note.getText().toString().trim())||TextUtils.isEmpty(namestr)) {
            ToastUtil.toast(this, "请描述设备问题");
            return false;
        }
        else if (TextUtils.isEmpty(textno.getText().toString().trim())) {
            ToastUtil.toast(this, "请选择编号");
            return false;
        }
        return true;
    }

    /**
     * 编号
     */
    private void request_no() {

        // Asks for the serial numbers of the equipment named namestr within the user's org.
        OkGo

                .<String>post(Constant.environment + "appController/supplier/serialNumberTree")
                .params("userid", userInfo.getUserId())
                .params("ename", namestr)
                .params("pid", id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            RepairsNumberBean repairsBean = GsonUtils.parseFromJson(s, RepairsNumberBean.class);
                            // The data field is a list of lists and only the first inner list is
                            // used; when data is null or empty nothing happens and no picker
                            // opens, and any exception is only logged.
                            if (repairsBean.getData() != null && repairsBean.getData().size() > 0) {
                                if (repairsBean.getData() != null && repairsBean.getData().size() > 0) {
                                    nolist = repairsBean.getData().get(0);
                                    showOptionsno();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        RepairsActivity.this.dimissDialog();
                        RepairsActivity.this.showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(RepairsActivity.this, "网络错误");
                    }
                });
    }

    /**
     * 名称
     */
    private void request_name() {

        // Fetches equipment names for category classid within the user's org.
        OkGo

                .<String>post(Constant.environment + "appController/supplier/equipmenNameTree")
                .params("userid", userInfo.getUserId())
                .params("cid", classid)
                .params("pid", id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            NameBean repairsBean = GsonUtils.parseFromJson(s, NameBean.class);
                            if (repairsBean.getData() != null && repairsBean.getData().size() > 0) {
                                // The first inner list replaces namelist; an empty one gives a
                                // no-data toast instead of opening the picker.
                                namelist = repairsBean.getData().get(0);
                                if (namelist.size() < 1) {
                                    ToastUtil.toast(RepairsActivity.this, "暂无数据");
                                } else {
                                    showOptions1();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        RepairsActivity.this.dimissDialog();
                        RepairsActivity.this.showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(RepairsActivity.this, "网络错误");
                    }
                });
    }


    public void request_classify() {
        // Both lists are cleared before the request so repeated taps rebuild the tree instead of
        // appending to it; if the request fails they stay empty.
        options.clear();
        options1.clear();
        OkGo

                .<String>post(Constant.environment + "appController/supplier/equipmenTree")
                .params("userid", userInfo.getUserId())
                .params("pid", id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            ClassifyBean repairsBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (repairsBean.getData() != null && repairsBean.getData().size() > 0) {
                                options.addAll(repairsBean.getData().get(0));
                                // Builds options1 in step with options: for categories A with
                                // children [a1, a2] and B with [b1], options1 becomes [[a1, a2],
                                // [b1]], so column two shows a1 and a2 while A is highlighted.
                                for (int i = 0; i < options.size(); i++) {
                                    List<ClassifyBean.DataBean.ChildrenBean> Second = new ArrayList<>();
                                    if (options.get(i).getChildren() != null) {
                                        Second.addAll(options.get(i).getChildren());
                                    }
                                    options1.add(Second);
                                }
                                // The emptiness check comes after the loop, which does nothing for
                                // an empty list, so no picker is built without categories.
                                if (options.size() < 1) {
                                    ToastUtil.toast(RepairsActivity.this, "暂无数据");
                                } else {
                                    showOptions();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        RepairsActivity.this.dimissDialog();
                        RepairsActivity.this.showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(RepairsActivity.this, "网络错误");
                    }
                });


    }

    /**
     * Single-column picker over namelist; choosing a row stores that name's text in namestr and
     * the label.
     */
    private void showOptions1() {
        //条件选择器
        if (pvOptions != null) {
            // All three pickers share pvOptions; the previous one is dismissed and released before
            // a new one is built, so only the latest is on screen.
            pvOptions.dismiss();
            pvOptions = null;
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.i("wjx", "onOptionsSelect" + options1 + "options1" + options2 + "options2");
                // Returns early when the list is empty, since any index would be out of range.
                if (namelist.size() < 1) {
                    return;
                }
                // A blank name text is ignored, leaving the previous label and namestr in place.
                if (!TextUtils.isEmpty(namelist.get(options1).getText())) {
                    textname.setText(namelist.get(options1).getText());
                    namestr = namelist.get(options1).getText();
                }

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pvOptions.setPicker(namelist);//一级选择器
        pvOptions.show();

    }


    /**
     * Two-column picker: categories in the first column and their children in the second.
     */
    private void showOptions() {
        //条件选择器
        if (pvOptions != null) {
            // Drops the previous shared picker before building a new one.
            pvOptions.dismiss();
            pvOptions = null;
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.i("wjx", "onOptionsSelect" + options1 + "options1" + options2 + "options2");

                // Only the child's id becomes classid, while the label joins parent and child with
                // a slash; picking (1, 0) in the example above sets classid to b1's id and the
                // label to "B/b1".
                if (options.get(options1).getChildren() == null || options2 < 0 || options2 >= options.get(options1).getChildren().size()) {
                    return;
                }
                classid = (options.get(options1).getChildren().get(options2)).getId();
                // A new category invalidates the chosen name, so namestr and its label are
                // cleared; the serial number and nostr are left as they were.
                namestr = "";
                textname.setText("");
                textClass.setText(options.get(options1).getText() + "/" + options.get(options1).getChildren().get(options2).getText());

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Logs the child count for each category before the lists are handed to the picker.
        Log.i("wjx", options1.size() + "第二个大小");

        for (int i = 0; i < options1.size(); i++) {
            Log.i("wjx", options1.get(i).size() + "第二个大小1");
        }
        // options and options1 must have the same length and order, as built in request_classify,
        // for the second column to match the first.
        pvOptions.setPicker(options, options1);
        pvOptions.show();

    }


    /**
     * Single-column picker over nolist; a choice fills both the label and nostr.
     */
    private void showOptionsno() {
        //条件选择器
        if (pvOptions != null) {
            // Drops the previous shared picker before building a new one.
            pvOptions.dismiss();
            pvOptions = null;
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.i("wjx", "onOptionsSelect" + options1 + "options1" + options2 + "options2");

                // The label shows the number's text while nostr keeps its id, and the id is what
                // the submit sends.
                textno.setText(nolist.get(options1).getText());
                nostr = nolist.get(options1).getId();
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pvOptions.setPicker(nolist);//一级选择器
        pvOptions.show();

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_repairs;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; this activity issues its requests directly through OkGo.
        return null;
    }
}
