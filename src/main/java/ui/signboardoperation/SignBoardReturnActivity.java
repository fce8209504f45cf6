/*
 * Return form: the shared operation screen with the hint, note and button texts relabelled, the
 * bottom group shown and the required marker hidden. Scanned codes, msg and images go to
 * presenter.returnBoardStatus. Submit needs at least one code and one picture, and the note is
 * optional.
 */
package ui.signboardoperation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import bean.SignBoardBean;

import mvp.view.SignBoardOperationView;

/**
 * 归还标识牌
 */

public class SignBoardReturnActivity extends SignBoardOperationActivity implements SignBoardOperationView {

    public static void toSignBoardReturn(Activity context, SignBoardBean bean, int reuestCode){
        Intent it = new Intent(context,SignBoardReturnActivity.class);
        it.putExtra("signBoard",bean);
        context.startActivityForResult(it,reuestCode);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("归还标识牌");
        tv_upload_img_hint.setText("请将整改完成后现场后拍照上传");
        g_bottom.setVisibility(View.VISIBLE);
        tv_msg_hint.setText("备注");
        tv_must.setVisibility(View.GONE);
        et_msg.setHint("备注信息");
        btn_operation.setText("确认归还");
    }

    @Override
    protected void submitOperation() {
        // msg is sent as it stands, possibly empty, because enableSubmit does not check it.
        presenter.returnBoardStatus(bean.id,list2Str(codeAdapter.getData()),msg,list2Str(imgs));
    }

    @Override
    protected void enableSubmit() {
        // Unlike the scrap form, pictures are required here and the note is not.
        btn_operation.setEnabled(!codeAdapter.getData().isEmpty()
                &&!mGridBeans.isEmpty());
    }

    @Override
    protected int maxImg() {
        return 9;
    }

    @Override
    protected int operationStatus() {
        return 5;
    }

}
