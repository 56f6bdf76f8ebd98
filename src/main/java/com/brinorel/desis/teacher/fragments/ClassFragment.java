/*
 * Shows four layout rows and opens an activity from each: homework, assignments, remarks or
 * suggestions. ButterKnife binds the rows through ClassFragment_ViewBinding, which sends their
 * clicks to the annotated methods. Each method starts its activity through
 * Utility.launchActivityWithContext.
 */
package com.brinorel.desis.teacher.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.AssignmentActivity;
import com.brinorel.desis.teacher.activities.HomeWorkActivity;
import com.brinorel.desis.teacher.activities.RemarkActivity;
import com.brinorel.desis.teacher.activities.SuggestionsActivity;
import com.brinorel.desis.teacher.utils.Utility;

public class ClassFragment extends Fragment {
    /**
     * These fields are package-private so that ClassFragment_ViewBinding can assign them and clear
     * them directly.
     */
    @BindView(R.id.linear_layout_home_work)
    LinearLayout linear_layout_home_work;
    @BindView(R.id.linear_layout_assignments)
    LinearLayout linear_layout_assignments;
    @BindView(R.id.linear_layout_remarks)
    LinearLayout linear_layout_remarks;
    @BindView(R.id.linear_layout_suggestions)
    LinearLayout linear_layout_suggestions;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        // View for the view injection library
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.linear_layout_assignments)
    public void openAssignments(View view) {
        // getContext() is the fragment's host context, so the click has an effect only while the
        // fragment is attached.
        Utility.launchActivityWithContext(getContext(), AssignmentActivity.class);
    }

    @OnClick(R.id.linear_layout_home_work)
    public void openHomeWork(View view) {
        Utility.launchActivityWithContext(getContext(), HomeWorkActivity.class);
    }

    @OnClick(R.id.linear_layout_remarks)
    public void openRemarks(View view) {
        Utility.launchActivityWithContext(getContext(), RemarkActivity.class);
    }

    @OnClick(R.id.linear_layout_suggestions)
    public void openSuggestions(View view) {
        Utility.launchActivityWithContext(getContext(), SuggestionsActivity.class);
    }
}
