/*
 * Screen that attaches photos to one sign board. It is started for a result with the board id and
 * code, lets the user pick images into a nine-grid, uploads each image, and sends the bind request
 * once every upload has returned a URL. onActivityResult fills mImages0 and the save button reads
 * it, while imgs collects uploaded URLs across presenter callbacks. Completion is detected when
 * the two lists reach the same size. On success the screen returns RESULT_OK to the caller and
 * closes.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.presenter.SignBoardOperationPresenter;
import mvp.view.SignBoardOperationView;

import www.jinke.com.library.widgetlzy.lzy.imagepicker.ImagePicker;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem;

public class BindingSignBoardActivity extends BaseActivity<SignBoardOperationView, SignBoardOperationPresenter> implements SignBoardOperationView {

    @BindView(R.id.ngv_binding_signboard)
    NineGridView ngv_binding_signboard;
    @BindView(R.id.clt_root_view)
    ConstraintLayout clt_root_view;
    @BindView(R.id.tv_signboard_num)
    TextView tv_signboard_num;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * Locally picked images; each bean's origin URL is the file path that is later uploaded.
     */
    ArrayList<NineGridBean> mImages0 = new ArrayList<>();
    private String id;
    private String code;
    private List<String> imgs;

    /**
     * Callers must pass a request code so the bind result comes back through their own
     * onActivityResult.
     */
    public static void toBindingSignBoard(Activity context, String id, String code, int reqCode){
        Intent intent = new Intent(context, BindingSignBoardActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("code", code);
        context.startActivityForResult(intent,reqCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_binding_signboard;
    }

    @Override
    public SignBoardOperationPresenter initPresenter() {
        return new SignBoardOperationPresenter();
    }

    @Override
    protected void initView() {
        setTitle("绑定标识牌");
        showBackwardView(true);
        id = getIntent().getStringExtra("id");
        code = getIntent().getStringExtra("code");
        tv_signboard_num.setText("标识牌编号："+code);
        // 11 is the request code the picker result returns with, matched in onActivityResult.
        UiUtils.initNineGridView(clt_root_view, ngv_binding_signboard, mImages0, 6, 11, 1,  null );
        btn_save.setOnClickListener((view)->{
            if (mImages0.isEmpty()){
                onShowToast("请拍摄上传图片");
                return;
            }
            showLoading();
            if (imgs == null){
                imgs = new ArrayList<>();
            }
            // Clearing before a new round drops URLs from an earlier attempt whose uploads did not
            // all succeed, so the size check counts only this round.
            imgs.clear();
            for (NineGridBean bean : mImages0) {
                // One upload per image; each result arrives separately through uploadPicSuccess or
                // error.
                presenter.uploadImage(this, new File(bean.getOriginUrl()));
            }
        });
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            ArrayList<ImageItem> imageItems = ImagePicker.onActivityResult(resultCode, data);
            if (imageItems == null) return;

            for (ImageItem info : imageItems) {
               // New picks are appended, so repeated picking adds to the images instead of
               // replacing them.
               mImages0.add(new NineGridBean(info.path,info.path));
            }
            ngv_binding_signboard.setDataList(mImages0);
        }
    }

    @Override
    public void uploadPicSuccess(String url) {
        imgs.add(url);
        // Bind only once every picked image has a URL. For example, ["a", "b"] prints as "[a, b]",
        // and stripping the brackets and spaces gives the form value "a,b".
        if (imgs.size() == mImages0.size()){
            presenter.bindingBoardStatus(id,code,imgs.toString().replace("[","").replace("]","").replace(" ",""));
        }
    }

    @Override
    public void operationSignBoardSuccess() {
        hideLoading();
        onShowToast("绑定成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void error(int code,String message) {
        hideLoading();
        onShowToast(message);
        // A 500 status also opens the sign board manager screen after the toast.
        if (code == 500){
            startActivity(new Intent(this, SignBoardManagerActivity.class));
        }
    }
}
