/*
 * Shows the exams for the logged-in teacher and opens a subject screen for the exam that is
 * tapped. On create, the views are bound through ButterKnife, the teacher id is read from the
 * local database into plookupid, and the list is fetched from the server. Four layouts take turns:
 * a progress layout while loading, the exam list for a non-empty result, a no-items layout for an
 * empty result or any error, and a no-connection layout when the device is offline.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.exams.ExamMasterAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.exams.ExamMaster;
import com.brinorel.desis.teacher.network.ExamService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.List;

public class ExamActivity extends AppCompatActivity {

    private final static String TAG = ExamMarksActivity.class.getSimpleName();

    @BindView(R.id.img_back_exam)
    ImageView img_back_exam;

    @BindView(R.id.recycler_view_exams)
    RecyclerView recycler_view_exams;

    @BindView(R.id.lyt_progress_exams)
    LinearLayout lyt_progress_exams;

    @BindView(R.id.progress_exams)
    ProgressBar progress_exams;

    @BindView(R.id.no_connection)
    LinearLayout no_connection;
    @BindView(R.id.no_item_layout)
    LinearLayout no_item_layout;
    @BindView(R.id.retry)
    LinearLayout retry;
    /**
     * Passed unchanged as the first argument of the exam list request; nothing in this class
     * changes it.
     */
    int paction=1;
    /**
     * Starts at 0 and is replaced by the teacher id before the first request.
     */
    int plookupid=0;


    /**
     * Holds the last server result, which may be null.
     */
    List<ExamMaster> examMasters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        ButterKnife.bind(this);
        InitCompponents();
    }

    /**
     * If reading the teacher id throws, the error is only logged and no fetch runs, so the layouts
     * stay as the layout file sets them.
     */
    private void InitCompponents() {
        try {
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
            plookupid = authSqliteOperations.GetTeacherId();
            GetExamList();
        } catch (Exception ex) {
            Log.e(TAG, "InitCompponents: ", ex);
        }
    }

    private void GetExamList() {
        try {
            // Connectivity is checked before any request is made. When offline, only the
            // no-connection layout shows, and nothing here retries the fetch.
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                lyt_progress_exams.setVisibility(View.VISIBLE);
                recycler_view_exams.setVisibility(View.GONE);
                ExamService.getInstance(getApplicationContext()).GetExamListForTeacherApp(paction, plookupid, new ApiStatusCallBack<List<ExamMaster>>() {
                    @Override
                    public void onSuccess(List<ExamMaster> result) {
                        examMasters=result;
                        // A null list and an empty list are treated alike: both show the no-items
                        // layout, and the exam list stays hidden.
                        if (examMasters != null) {
                            if (examMasters.size() > 0) {
                                BindExamList(examMasters);
                            } else {
                                no_connection.setVisibility(View.GONE);
                                no_item_layout.setVisibility(View.VISIBLE);
                                lyt_progress_exams.setVisibility(View.GONE);
                            }
                        } else {
                            no_connection.setVisibility(View.GONE);
                            no_item_layout.setVisibility(View.VISIBLE);
                            lyt_progress_exams.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network errors reuse the no-items layout and show no message.
                        // onUnknownError below also displays the exception text.
                        no_connection.setVisibility(View.GONE);
                        no_item_layout.setVisibility(View.VISIBLE);
                        lyt_progress_exams.setVisibility(View.GONE);
                    }

                    @Override
                    public void onUnknownError(Exception e) {
                        no_connection.setVisibility(View.GONE);
                        no_item_layout.setVisibility(View.VISIBLE);
                        lyt_progress_exams.setVisibility(View.GONE);
                        Utility.showErrorMessage(ExamActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                    }

                });
            } else {
                no_connection.setVisibility(View.VISIBLE);
                no_item_layout.setVisibility(View.GONE);
                lyt_progress_exams.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e(TAG, "GetEvents: ", ex);
            Utility.showErrorMessage(ExamActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Makes the exam list the only visible layout and attaches a new adapter on each call. A tap
     * opens ExamSubjectActivity with the tapped ExamMaster attached as a Parcelable extra.
     */
    private void BindExamList(List<ExamMaster> examMasters) {
        try {
            no_connection.setVisibility(View.GONE);
            no_item_layout.setVisibility(View.GONE);
            lyt_progress_exams.setVisibility(View.GONE);
            recycler_view_exams.setVisibility(View.VISIBLE);
            Log.d(TAG, "BindExamList: " + examMasters.size());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view_exams.setLayoutManager(linearLayoutManager);
            recycler_view_exams.setItemAnimator(new DefaultItemAnimator());
            recycler_view_exams.setHasFixedSize(true);

            // specify an adapter
            ExamMasterAdapter examMasterAdapter = new ExamMasterAdapter(getApplicationContext(), examMasters);
            examMasterAdapter.setOnItemClickListener((view, model, position) -> {
                Intent intent = new Intent(ExamActivity.this, ExamSubjectActivity.class);
                // The receiving screen has to read the extra under this same key.
                intent.putExtra("com.brinorel.desis.teacher.exam", (Parcelable) model);
                view.getContext().startActivity(intent);
            });
            recycler_view_exams.setAdapter(examMasterAdapter);
            examMasterAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            Log.e(TAG, "BindExamList: ", ex);
        }
    }

    /**
     * Wired to the back image through ExamActivity_ViewBinding.
     */
    @OnClick(R.id.img_back_exam)
    void back(){
        ExamActivity.this.onBackPressed();
    }

}
