/*
 * Opens each alert-related screen from a button so they can be reached directly. onClick maps
 * button1 through button7 to one activity each and passes no extras.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewDetail2Activity;

public class TestMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);
        Toast.makeText(this,"hellow  eee ",Toast.LENGTH_SHORT).show();
    }

    /**
     * Public with a single View parameter, which is the signature android:onClick in a layout
     * requires; nothing in this class registers it as a listener.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                // With no extras, the detail screen sends a null id in its request.
                startActivity(new Intent(this, TaskTimeoutAlertDetailActivity.class));
                break;
            case R.id.button2:
                // Here msgType falls back to 256 and the id is null, so handling takes the 256
                // branch.
                startActivity(new Intent(this, TaskTimeoutActivity.class));
                break;
            case R.id.button3:
                startActivity(new Intent(this, UrgeNoticeAlertActivity.class));
                break;
            case R.id.button4:
                startActivity(new Intent(this, TaskCompletionRateActivity.class));
                break;
            case R.id.button5:
                startActivity(new Intent(this, ProjectTaskCompletionRateActivity.class));
                break;
            case R.id.button6:
                startActivity(new Intent(this, FormulaActivity.class));
                break;
            case R.id.button7:
                startActivity(new Intent(this, UrgeNewDetail2Activity.class));
                break;
        }
    }
}
