/*
 * Bottom dialog, 85% of the display width, that lets the user choose between camera and album.
 * Clicks reach onClicked through the bound handlers. Cancel dismisses the dialog, while camera and
 * album only call the matching method of the listener set through setFileViewInterface and leave
 * the dialog open.
 */
package com.bradedex.housekeeper.report.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.bradedex.housekeeper.R;

public class ReportChoseGetFileWayDialog extends BaseDialog {

    public static final int CHOSE_IMG = 200;
    private FragmentActivity activity;

    public ReportChoseGetFileWayDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int Gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_report_chose_get_file_way;
    }

    @Override
    public double proportion() {
        // On a 1080 px wide display this gives a width of 918 px.
        return 0.85;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.txwCamera, R.id.txwAlbum, R.id.txwCanel})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.txwCanel:
                dismiss();
                break;
            case R.id.txwCamera:
                // With no listener set, camera and album clicks do nothing.
                if(fileViewInterface != null) fileViewInterface.cameraClicked();
                break;
            case R.id.txwAlbum:
                if(fileViewInterface != null) fileViewInterface.albumClicked();
                break;
        }
    }

    public interface FileViewInterface{
        void cameraClicked();
        void albumClicked();
    }

    private FileViewInterface fileViewInterface;

    public void setFileViewInterface(FileViewInterface fileViewInterface) {
        this.fileViewInterface = fileViewInterface;
    }
}
