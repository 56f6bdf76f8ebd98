/*
 * Only inflates the activity_remark_add layout; the class keeps no state and has no behaviour of
 * its own.
 */
package com.brinorel.desis.teacher.activities.add_activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brinorel.desis.teacher.R;

public class RemarkAddActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_add);


    }
}
