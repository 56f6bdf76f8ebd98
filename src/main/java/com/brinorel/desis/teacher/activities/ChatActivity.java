/*
 * Only inflates activity_chat; it binds no views and loads no data.
 */
package com.brinorel.desis.teacher.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brinorel.desis.teacher.R;

public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

    }
}
