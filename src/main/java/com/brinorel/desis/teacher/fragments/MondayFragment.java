/*
 * Shows the timetable entries for one day and the stored teacher in a vertical RecyclerView, using
 * the day id passed in the fragment arguments. onCreateView inflates the layout, reads dayid,
 * finds the list and calls bindTimetable. bindTimetable queries local SQLite storage and attaches
 * a TimeTableAdapter only when rows are found.
 */
package com.brinorel.desis.teacher.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.comm.TimeTableAdapter;
import com.brinorel.desis.teacher.models.auth.respons.Teacherclas;
import com.brinorel.desis.teacher.models.comm.TimeTable;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.offdao.comn.TimeTableSqliteOperations;

import java.util.ArrayList;
import java.util.List;

public class MondayFragment extends Fragment {
    private static final String TAG = MondayFragment.class.getSimpleName();
    View view;
    RecyclerView recycler_view_time_table;
    List<Teacherclas> studentlists;
    Teacherclas teacherclas;
    int dayid = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_monday, container, false);

        // Arguments must be set before the fragment is shown. Bundle.getInt yields 0 when the
        // dayid key is absent, and this lookup sits outside any try block.
        dayid = getArguments().getInt("dayid");

        recycler_view_time_table = (RecyclerView) view.findViewById(R.id.recycler_view_time_table);

        bindTimetable();

        return view;
    }

    private void bindTimetable() {
        try {
            List<TimeTable> mItems = new ArrayList<>();
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getActivity());
            // Rows are filtered by both the day id and the teacher id read from
            // AuthSqliteOperations.
            List<TimeTable> getTimeTable = new TimeTableSqliteOperations(getActivity())
                    .GetTimeTable(dayid, authSqliteOperations.GetTeacherId());

            // On a null or empty result no layout manager or adapter is set, so the list stays
            // blank. Any exception from the queries is only logged.
            if (getTimeTable != null && getTimeTable.size() > 0) {

                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
                recycler_view_time_table.setLayoutManager(mLinearLayoutManager);
                recycler_view_time_table.setItemAnimator(new DefaultItemAnimator());
                // setHasFixedSize tells the RecyclerView that its own size does not change with
                // the adapter's contents.
                recycler_view_time_table.setHasFixedSize(true);

                TimeTableAdapter timeTableAdapter = new TimeTableAdapter(getActivity(), getTimeTable);
                recycler_view_time_table.setAdapter(timeTableAdapter);
                timeTableAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e(TAG, "bindTimetable: ", e);
        }
    }
}
