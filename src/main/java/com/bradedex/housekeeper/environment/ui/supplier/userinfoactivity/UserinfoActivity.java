/*
 * The user tab of the supplier's tabbed home (SupplierIndexActivity): the supplier's user page
 * (UserinfoFragment) on its own screen.
 */
package com.bradedex.housekeeper.environment.ui.supplier.userinfoactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.ui.supplier.fragment.UserinfoFragment;

public class UserinfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.userinfo_container, new UserinfoFragment()).commit();
        }
    }
}
