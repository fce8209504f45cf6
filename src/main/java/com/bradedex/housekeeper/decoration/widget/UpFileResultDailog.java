/*
 * Shows a centred, wrap-content dialog that reports an upload outcome with an icon and a message.
 * The constructor inflates the layout, sizes the window and caches both views. setResut then picks
 * the icon by result code: 1 means success and any other value means failure.
 */
package com.bradedex.housekeeper.decoration.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class UpFileResultDailog extends Dialog {
    private Context context;
    private ImageView iv;
    private TextView tv;
    public UpFileResultDailog(Context context) {
        super(context, R.style.dialog_custom);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only outside touches are blocked from dismissing it; back-key cancelling is left as it
        // was.
        setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dailog_up_file_result, null);
        setContentView(view);
        Window window = this.getWindow();
        // setPadding takes pixels, so this leaves 15 px on each side between the dialog content
        // and the window edge.
        window.getDecorView().setPadding(15,0,15, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        iv=(ImageView)view.findViewById(R.id.iv);
        tv=(TextView)view.findViewById(R.id.tv);
    }
    public void setResut(int code){
        // iv is set in the constructor, so this guard trips only if the layout has no R.id.iv.
        if(iv==null) return;
        if(code==1){
            iv.setBackground(context.getResources().getDrawable(R.mipmap.up_success));
            tv.setText(context.getResources().getString(R.string.up_success));
        }else{
            iv.setBackground(context.getResources().getDrawable(R.mipmap.up_fail));
            tv.setText(context.getResources().getString(R.string.up_fail));
        }
    }
    public void setResut(int code,String s){
        if(iv==null) return;
        if(code==1){
            iv.setBackground(context.getResources().getDrawable(R.mipmap.up_success));
            // Concatenating with an empty string turns a null s into the text "null" instead of
            // passing null to setText.
            tv.setText(""+s);
        }else{
            iv.setBackground(context.getResources().getDrawable(R.mipmap.up_fail));
            tv.setText(""+s);
        }
    }
}
