/*
 * Shows selectable labels in a Flowlayout and returns the chosen ones. initView reads the point
 * id, the source screen and any labels already chosen from the intent. handleNet loads the label
 * list from one of two presenter calls, depending on whether the caller is "NewPatrolActivity".
 * The results are shown through setTextSelectLabel, or the failure layout appears. On submit, a
 * non-empty selection is posted on the default EventBus as a List, and the screen closes.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.bean.TagsBean;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.PointLabelBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.PointLabelContract;
import com.bradedex.housekeeper.sbxj.presenter.PointLabelPresenter;
import com.bradedex.housekeeper.sbxj.weight.Flowlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectLabelActivity extends BaseActivity<PointLabelContract.IIView, PointLabelPresenter> implements PointLabelContract.IIView {


    /**
     * Holds the same key that initView reads with the literal "label_data".
     */
    public static final String LABEL_DATA="label_data";
    @BindView(R.id.fl_label)
    Flowlayout flLabel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.common_loading_fail_layout)
    RelativeLayout rl_loadingFail;
    @BindView(R.id.tv_LoadingFail)
    TextView tv_LoadingFail;

    /**
     * Null when the caller passed no "label_data" extra.
     */
    private List<PointLabelBean> pointLabelBeans;  //传入已选择的标签


    private String pointId;

    private String mFromActivity;  //来自哪一个界面

    @Override
    protected int getlayoutId() {
        return R.layout.activity_select_label;
    }

    @Override
    protected void handleNet() {

        // The user info map is built on every call but used only in the non-patrol branch.
        Map<String,String> params=new HashMap<>();
        params.putAll(SBXJConfig.getUserInfoMap());

        // The patrol branch takes no parameters; the other branch sends the user info.
        if (isPatrolModel()) {
            presenter.getLabelList();
        }else {
            presenter.getPointLabel(params);
        }

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        pointId = intent.getStringExtra("point_id");
        mFromActivity=intent.getStringExtra("from_activity");
        // An unchecked cast of the Serializable extra; it gives null when the extra is missing.
        pointLabelBeans=(List<PointLabelBean>)intent.getSerializableExtra("label_data");
    }

    @Override
    protected void initData() {

        // Only marks labels when the caller passed some; with no extra nothing is preselected.
        if (pointLabelBeans!=null){
            flLabel.setSelectList(pointLabelBeans);
        }

    }

    @Override
    protected PointLabelPresenter createPresenter() {
        return new PointLabelPresenter(this);
    }

    @Override
    public void onPointLabel(List<PointLabelBean> data) {

        // An empty or null list shows the failure layout instead of labels.
        if (data!=null&&data.size()>0){
            flLabel.setTextSelectLabel(data);
        }else{
            rl_loadingFail.setVisibility(View.VISIBLE);
            tv_LoadingFail.setText("暂未获取到标签数据");
        }
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        rl_loadingFail.setVisibility(View.VISIBLE);
        tv_LoadingFail.setText("网络连接失败");
    }

    @Override
    public void getLabelListSuccess(List<TagsBean> tagsBeans) {
        if (tagsBeans!=null &&tagsBeans.size()>0){
            // This local list shadows the pointLabelBeans field, so the labels passed in stay
            // unchanged.
            List<PointLabelBean> pointLabelBeans =new ArrayList<>();
            for (TagsBean itemBean :tagsBeans){
                PointLabelBean pointLabelBean =new PointLabelBean();
                // The tag id comes as text and is parsed; "15" becomes 15, and non-numeric text
                // throws NumberFormatException.
                pointLabelBean.setTagId(Integer.parseInt(itemBean.getTagId()));
                pointLabelBean.setTagName(itemBean.getTagName());
                pointLabelBeans.add(pointLabelBean);
            }
            flLabel.setTextSelectLabel(pointLabelBeans);
        }else{

            rl_loadingFail.setVisibility(View.VISIBLE);
            tv_LoadingFail.setText("暂未获取到标签数据");
        }
    }

    @OnClick(R.id.tv_submit)
    protected void onSelectLabelClick(){
        List<PointLabelBean> selectLabel = flLabel.getSelectLabel();
        // With nothing selected the user gets a toast and the screen stays open. Otherwise the
        // list object itself is posted, so only List subscribers get it.
        if (selectLabel.size()>0){
            EventBus.getDefault().post(selectLabel);
            finish();
        }else{
            Toast.makeText(this, "请选择标签", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isPatrolModel(){
        // An exact, case-sensitive match; a null source gives false.
        return "NewPatrolActivity".equals(mFromActivity);

    }
}
