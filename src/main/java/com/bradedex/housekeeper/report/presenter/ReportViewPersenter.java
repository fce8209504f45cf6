/*
 * Builds the report form's row widgets from titles, hints and option arrays, and switches whether
 * each built widget accepts input. On bad input the builders behave differently: the radio and
 * plain-text builders return null, while the choice and edit builders return a widget on which
 * initData was never called. Callers therefore must null-check only the first two.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.report.model.ReportRadioBean;
import com.bradedex.housekeeper.report.ui.widget.ReportChoseView;
import com.bradedex.housekeeper.report.ui.widget.ReportEditTextView;
import com.bradedex.housekeeper.report.ui.widget.ReportRadioView;
import com.bradedex.housekeeper.report.ui.widget.ReportTextView;

import java.util.ArrayList;
import java.util.List;

public class ReportViewPersenter {

    /**
     * 单选布局
     */
    public ReportRadioView getRadioView(Context context,  String tittle,Boolean[] checkedStatus,String[] key,String[] value, boolean isRequired) {
        ReportRadioView reportRadioView = new ReportRadioView(context);
        if (context==null)return null;
        if(TextUtils.isEmpty(tittle))return null;
        // The three arrays are parallel: index i of checkedStatus, key and value becomes one
        // option. Any null array or length mismatch gives null rather than a partial list; for
        // example, 3 keys with 2 values return null.
        if(key==null || value == null || checkedStatus ==null || key.length != value.length || key.length != checkedStatus.length)return null;

        List<ReportRadioBean> data=new ArrayList<>();
        for (int i=0;i<key.length;i++){
            data.add(new ReportRadioBean(checkedStatus[i],key[i],value[i]));
        }

        reportRadioView.initData(tittle,data,isRequired);
        return reportRadioView;
    }

    /**
     * 选择布局
     */
    public ReportChoseView getChoseView(Context context, String tittle, String hint, boolean isRequired) {
        ReportChoseView reportChoseView = new ReportChoseView(context);
        if (context==null){
            return reportChoseView;
        }
        // An empty title or hint returns the widget without initData, so it shows no content.
        if(TextUtils.isEmpty(tittle)||TextUtils.isEmpty(hint))return reportChoseView;
        reportChoseView.initData(tittle,hint,isRequired);
        return reportChoseView;
    }

    /**
     * 输入布局
     */
    public  ReportEditTextView getEditView(Context context, String tittle, String hint, boolean isRequired) {
        ReportEditTextView reportEditTextView = new ReportEditTextView(context);
        if (context==null){
            return reportEditTextView;
        }
        if(TextUtils.isEmpty(tittle)||TextUtils.isEmpty(hint))return reportEditTextView;
        reportEditTextView.initData(tittle,hint,isRequired);
        return reportEditTextView;
    }

    /**
     * 纯文本布局
     */
    public  ReportTextView getTextView(Context context, String tittle, String hint) {
        // The text view is only constructed after both checks pass.
        if (context==null)return null;
        if(TextUtils.isEmpty(tittle)||TextUtils.isEmpty(hint))return null;
        ReportTextView textView = new ReportTextView(context);
        textView.setData(tittle,hint);
        return textView;
    }

    /**
     * 更新选择布局的状态
     */
    public void setAction(ReportChoseView view, boolean isActionable) {
        // Disables the whole choice view, whereas the edit overload below disables only its inner
        // input field.
        if(view !=null){
            view.setEnabled(isActionable);
        }
    }

    /**
     * 更新输入布局的状态
     */
    public void setAction(ReportEditTextView view, boolean isActionable) {
        // The inner field is checked too, since getEditView may return null.
        if(view !=null && view.getEditView()!=null){
            view.getEditView().setEnabled(isActionable);
        }
    }

    /**
     * 更新单选布局的状态
     */
    public void setAction(ReportRadioView view, boolean isActionable) {
        // The radio view applies the state through its own setAction rather than setEnabled.
        if(view !=null){
            view.setAction(isActionable);
        }
    }
}
