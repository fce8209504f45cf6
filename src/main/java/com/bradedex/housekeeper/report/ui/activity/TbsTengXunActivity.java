/*
 * Shows a document by its address ("fileUrl", title "fileName"). The document reader SDK it was
 * made for is not available, so the screen hands the address to the phone's viewer when the
 * document icon is tapped; "down" (true) asks for the file to be saved, which the viewer offers.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bradedex.housekeeper.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import www.bradedex.com.library.widget.NavigationView;

public class TbsTengXunActivity extends AppCompatActivity {
    ImageView ivTbs;
    NavigationView titleBar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_teng_xun);
        unbinder = ButterKnife.bind(this);
        String fileUrl = getIntent().getStringExtra("fileUrl");
        String fileName = getIntent().getStringExtra("fileName");
        titleBar.setTitle(TextUtils.isEmpty(fileName) ? "" : fileName);
        titleBar.setOnNavigationCallback(this::finish);
        ivTbs.setOnClickListener(v -> {
            if (TextUtils.isEmpty(fileUrl)) {
                Toast.makeText(this, "文件地址为空", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
