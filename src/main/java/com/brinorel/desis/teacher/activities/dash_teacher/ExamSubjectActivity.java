/*
 * Lists the subjects of one exam for a teacher and opens the marks screen for the subject that is
 * tapped. onCreate binds the views, then initComponents reads the ExamMaster extra, builds the
 * title and calls GetExamSubjects. That method fetches through ExamService.GetExamsForTeacher and
 * passes a non-empty result to BindExamSubjectList. Each tap packs the tapped ExamSubject into an
 * intent under the key ExamMarksActivity reads, so both screens must use the same key string.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.exams.ExamSubjectAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.exams.ExamMaster;
import com.brinorel.desis.teacher.models.exams.ExamSubject;
import com.brinorel.desis.teacher.network.ExamService;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.List;

public class ExamSubjectActivity extends AppCompatActivity {

    private static final String TAG = ExamMarksActivity.class.getSimpleName();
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
    @BindView(R.id.tv_exm_sub_title)
    TextView tv_exm_sub_title;
    /**
     * Holds the last response from GetExamSubjects, replaced on every fetch and null after a null
     * response.
     */
    List<ExamSubject> examSubjects;

    /**
     * Read from the "com.brinorel.desis.teacher.exam" extra; supplies the title text and the
     * fetch ids.
     */
    ExamMaster examMaster = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_subject);
        // bind must run after setContentView and before initComponents, which uses the bound
        // views.
        ButterKnife.bind(this);
        initComponents();
    }

    private void initComponents() {
        try {

            Bundle bundle = getIntent().getExtras();
            // With no extras nothing is fetched, and the screen keeps its layout's starting state.
            if (bundle != null) {
                examMaster = bundle.getParcelable("com.brinorel.desis.teacher.exam");
                String strSub = "";
                if (examMaster != null) {
                    // For example, exam name "Term 1" and class "5" give the title "Term 1 for
                    // Class - 5"; it stays empty when the extra holds no ExamMaster.
                    strSub = examMaster.getExamname() + " for Class - " + examMaster.getClassname();
                }
                tv_exm_sub_title.setText(strSub);
                // The request uses the exam id and teacher id from the extra.
                GetExamSubjects(examMaster.getExamid(), examMaster.getTeacherid());
            }

        } catch (Exception ex) {
            // Failures here are only logged, with no toast.
            Log.e(TAG, "initComponents: ", ex);
        }
    }

    private void GetExamSubjects(Integer exid, Integer tid) {
        try {
            // The network check comes before the spinner is shown, so offline users see only the
            // offline panel.
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                lyt_progress_exams.setVisibility(View.VISIBLE);
                // The list is hidden while loading, and only BindExamSubjectList shows it again.
                recycler_view_exams.setVisibility(View.GONE);

                ExamService.getInstance(getApplicationContext())
                        .GetExamsForTeacher(exid, tid, new ApiStatusCallBack<List<ExamSubject>>() {


                            @Override
                            public void onSuccess(List<ExamSubject> response) {

                                examSubjects = response;

                                // Null and empty responses both show the no-items panel; only a
                                // list with at least one subject is bound.
                                if (examSubjects != null) {
                                    if (examSubjects.size() > 0) {
                                        BindExamSubjectList(examSubjects);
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
                                // A network error shows the no-items panel without a toast.
                                no_connection.setVisibility(View.GONE);
                                no_item_layout.setVisibility(View.VISIBLE);
                                lyt_progress_exams.setVisibility(View.GONE);
                            }

                            @Override
                            public void onUnknownError(Exception e) {
                                no_connection.setVisibility(View.GONE);
                                no_item_layout.setVisibility(View.VISIBLE);
                                lyt_progress_exams.setVisibility(View.GONE);
                                // Unlike onError, this path also shows the exception message as a
                                // toast.
                                Utility.showErrorMessage(ExamSubjectActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                            }
                        });

            } else {
                // No request is made offline, and nothing retries the fetch later.
                no_connection.setVisibility(View.VISIBLE);
                no_item_layout.setVisibility(View.GONE);
                lyt_progress_exams.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e(TAG, "GetEvents: ", ex);
            Utility.showErrorMessage(ExamSubjectActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void BindExamSubjectList(List<ExamSubject> examSubjectList) {
        try {

            // Clears all status panels and reveals the list before the adapter is installed.
            no_connection.setVisibility(View.GONE);
            no_item_layout.setVisibility(View.GONE);
            lyt_progress_exams.setVisibility(View.GONE);
            recycler_view_exams.setVisibility(View.VISIBLE);

            Log.d(TAG, "BindExamList: " + examSubjectList.size());

            // A new layout manager, animator and adapter are installed on every call.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view_exams.setLayoutManager(mLayoutManager);
            recycler_view_exams.setItemAnimator(new DefaultItemAnimator());
            recycler_view_exams.setHasFixedSize(true);


            //call the adapter
            ExamSubjectAdapter exAdpter = new ExamSubjectAdapter(getApplicationContext(), examSubjectList);
            // Each tap starts a new ExamMarksActivity for the tapped subject. The subject is cast
            // to Parcelable so it can travel as an extra.
            exAdpter.setOnItemClickListener((view, obj, position) -> {
                Intent intent = new Intent(ExamSubjectActivity.this, ExamMarksActivity.class);
                // The key must match the one ExamMarksActivity reads in InitCompponents; otherwise
                // that screen gets no subject and fetches nothing.
                intent.putExtra("com.brinorel.desis.teacher.emsubject", (Parcelable) obj);
                view.getContext().startActivity(intent);

            });
            recycler_view_exams.setAdapter(exAdpter);
            exAdpter.notifyDataSetChanged();
        } catch (Exception ex) {
            Log.e(TAG, "BindExamList: ", ex);
        }
    }


    @OnClick(R.id.img_back_exam)
    void back() {
        onBackPressed();
    }

}
