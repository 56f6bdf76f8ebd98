/*
 * Base activity that binds annotated views right after the platform onCreate. A binding failure is
 * logged under the class tag and does not stop the activity from being created.
 */
package com.brinorel.desis.teacher.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ButterKnife.bind(BaseActivity.this);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate: ", ex);
        }
    }
}
