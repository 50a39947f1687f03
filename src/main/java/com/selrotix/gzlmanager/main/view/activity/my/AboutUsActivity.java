/*
 * Shows the about page with the app's version name, read from the package manager, and closes when
 * the toolbar back button is pressed.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.base.ToolBarActivity;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends ToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup leaves the label as the prefix alone, e.g. "版本 " with nothing after
            // it.
            version = "";
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
    }
}
