/*
 * Fills four text views once in onCreate. The version line comes from the package manager's record
 * for this app, and the other three come from string resources.
 */
package com.brinorel.desis.teacher.activities;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinorel.desis.teacher.R;

/**
 * Shows the app version and the school's toll-free number, e-mail and website.
 */
public class AboutActivity extends AppCompatActivity {
    private static final String TAG = "AboutActivity";

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_toll_free)
    TextView tv_toll_free;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_website)
    TextView tv_website;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // before it the four fields are still null.
        ButterKnife.bind(this);
        // For example, a versionName of "2.3" shows "Version 2.3", and a versionCode of 7 with no
        // name shows "Version 7".
        tv_version.setText("Version " + getVersion());
        tv_toll_free.setText(R.string.about_toll_free);
        tv_email.setText(R.string.about_email);
        tv_website.setText(R.string.about_website);
    }

    /**
     * versionName, else versionCode, else "1.0" when the package declares neither.
     */
    private String getVersion() {
        // Any exception, such as a failed package lookup, is logged and falls through to "1.0".
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (info.versionName != null)
                return info.versionName;
            if (info.versionCode > 0)
                return String.valueOf(info.versionCode);
        } catch (Exception e) {
            Log.e(TAG, "getVersion: ", e);
        }
        return "1.0";
    }
}
