/*
 * Scrap form: the shared operation screen with the image-required marker hidden and the bottom
 * group shown. Scanned codes, msg and images are sent through presenter.scrapBoardStatus. Unlike
 * the return form, pictures are optional and the message is required.
 */
package ui.signboardoperation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import bean.SignBoardBean;

import mvp.view.SignBoardOperationView;

/**
 * 报废
 */

public class SignBoardScrapActivity extends SignBoardOperationActivity implements SignBoardOperationView {

    public static void toSignBoardScrap(Activity context, SignBoardBean bean, int reuestCode){
        Intent it = new Intent(context,SignBoardScrapActivity.class);
        it.putExtra("signBoard",bean);
        context.startActivityForResult(it,reuestCode);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("报废");
        tv_img_must.setVisibility(View.GONE);
        tv_upload_img_hint.setText("请将报废的标识牌拍照上传");
        g_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void submitOperation() {
        // The image list may be empty here, since enableSubmit does not check it.
        presenter.scrapBoardStatus(bean.id,list2Str(codeAdapter.getData()),msg,list2Str(imgs));
    }

    @Override
    protected void enableSubmit() {
        // Needs at least one code and a non-empty msg, for example one scanned code plus any typed
        // reason.
        btn_operation.setEnabled(!codeAdapter.getData().isEmpty()
                &&!TextUtils.isEmpty(msg));
    }

    @Override
    protected int maxImg() {
        return 9;
    }

    @Override
    protected int operationStatus() {
        return 4;
    }

}
