/*
 * Shows the marks rows of one exam subject and sends a teacher's marks for a single row to the
 * server. onCreate binds the views, then InitCompponents reads the ExamSubject extra, sets the
 * title and calls GetExamDetails. GetExamDetails fetches the rows through ExamService and either
 * hands them to BindExamDetails or shows the no-items or offline panel. A row tap is checked in
 * the adapter's click listener and, if accepted, goes to SubmitObtainedMarks. Its success path
 * calls GetExamDetails again, so the list is reloaded from the server. The examSubject field is
 * shared by all these steps and is read by every fetch, bind and reload.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.os.Bundle;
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
import com.brinorel.desis.teacher.adapters.exams.ExamDetailsAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.exams.ExamDetail;
import com.brinorel.desis.teacher.models.exams.ExamSubject;
import com.brinorel.desis.teacher.network.ExamService;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.List;

/**
 * Lists each student's marks row for one exam subject and lets the teacher submit marks per row.
 * It expects an ExamSubject under the "com.brinorel.desis.teacher.emsubject" extra, the key
 * ExamSubjectActivity uses.
 */
public class ExamMarksActivity extends AppCompatActivity {

    private final static String TAG = ExamMarksActivity.class.getSimpleName();
    /**
     * Filled by ButterKnife.bind in onCreate. Every view field stays null until then, so no method
     * here may run before setContentView and bind.
     */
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
    @BindView(R.id.tv_exam_marks_title)
    TextView tv_exam_marks_title;
    /**
     * Holds the last response from GetExamDetails. It is replaced on every fetch, including the
     * reload after a submit, and is null after a null response.
     */
    List<ExamDetail> examDetails;

    int paction = 1;
    int plookupid = 0;

    /**
     * Set once from the intent extra. Fetches and the post-submit reload read its exam and subject
     * ids, and BindExamDetails reads its class name.
     */
    ExamSubject examSubject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up each bound id in it, and bind
        // must finish before InitCompponents touches the views.
        setContentView(R.layout.activity_exam_marks);
        ButterKnife.bind(this);
        InitCompponents();
    }

    private void InitCompponents() {
        try {
            Bundle bundle = getIntent().getExtras();
            // With no extras nothing is fetched, and the screen keeps the visibility states its
            // layout starts with.
            if (bundle != null) {
                examSubject = bundle.getParcelable("com.brinorel.desis.teacher.emsubject");

                // The title falls back to an empty string when the extra holds no ExamSubject.
                String strSub = "";
                if (examSubject != null) {
                    strSub = examSubject.getSubjectname();
                }
                tv_exam_marks_title.setText(strSub);
                GetExamDetails(examSubject.getExamid(), examSubject.getSubjectid());
            }

        } catch (Exception ex) {
            // Failures here are only logged, with no toast, so the screen stays in its layout's
            // starting state.
            Log.e(TAG, "InitCompponents: ", ex);
        }
    }

    private void GetExamDetails(Integer exid, Integer sujid) {
        try {
            // The network check comes before the progress panel is shown, so the offline branch
            // never shows the spinner.
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                lyt_progress_exams.setVisibility(View.VISIBLE);
                // The list is hidden while loading, and only BindExamDetails makes it visible
                // again. On an empty, null or failed result it stays hidden.
                recycler_view_exams.setVisibility(View.GONE);

                ExamService.getInstance(getApplicationContext())
                        .GetExDetails(exid, sujid, new ApiStatusCallBack<List<ExamDetail>>() {
                            @Override
                            public void onSuccess(List<ExamDetail> response) {

                                examDetails = response;

                                // A null response and an empty one get the same no-items panel;
                                // only a list with at least one row is bound.
                                if (examDetails != null) {
                                    if (examDetails.size() > 0) {
                                        BindExamDetails(examDetails);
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
                                // A network error shows the no-items panel, not the offline panel,
                                // and gives no toast.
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
                                Utility.showErrorMessage(ExamMarksActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                            }
                        });
            } else {
                // The offline panel is shown without starting a request; nothing retries the fetch
                // later.
                no_connection.setVisibility(View.VISIBLE);
                no_item_layout.setVisibility(View.GONE);
                lyt_progress_exams.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            // Exceptions thrown while starting the request are logged and also shown as a toast.
            Log.e(TAG, "GetExamDetails: ", ex);
            Utility.showErrorMessage(ExamMarksActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void BindExamDetails(List<ExamDetail> examDetails) {
        try {

            // All three status panels are hidden and the list is shown, whatever state the
            // previous fetch left behind.
            no_connection.setVisibility(View.GONE);
            no_item_layout.setVisibility(View.GONE);
            lyt_progress_exams.setVisibility(View.GONE);
            recycler_view_exams.setVisibility(View.VISIBLE);

            Log.d(TAG, "BindExamDetails: " + examDetails.size());

            // A new layout manager, animator and adapter are installed on each call. A reload
            // after a submit therefore rebuilds the list from the fresh rows instead of updating
            // the old adapter.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view_exams.setLayoutManager(mLayoutManager);
            recycler_view_exams.setItemAnimator(new DefaultItemAnimator());
            recycler_view_exams.setHasFixedSize(true);

            //call the adapter
            ExamDetailsAdapter exAdpter = new ExamDetailsAdapter(getApplicationContext(), examDetails, examSubject.getClassname());
            exAdpter.setOnItemClickListener(new ExamDetailsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ExamDetail obj, int obtmarks, int ispresent, int position) {

                    String smsg = "";
                    // Refuses ispresent 0 together with obtmarks 0. For example, ispresent 0 with
                    // 0 marks gets the greater-than-zero message, while ispresent 1 with 0 marks
                    // passes this check.
                    if (ispresent == 0 && obtmarks == 0) {
                        smsg = "Marks obtained must be greater than zero";
                    }
                    // Checked second, so when both conditions hold this message replaces the
                    // first. With total marks 50, obtmarks 51 is refused and 50 is accepted.
                    if (obtmarks > obj.getTotalmarks()) {
                        smsg = "Marks obtained mest be less than or equals to total marks";
                    }
                    // An empty message means both checks passed.
                    if (smsg.equals("")) {
                        SubmitObtainedMarks(obj, obtmarks, ispresent);
                    } else {
                        Utility.showErrorMessage(ExamMarksActivity.this, smsg, Toast.LENGTH_SHORT);
                    }

                }
            });
            recycler_view_exams.setAdapter(exAdpter);
            exAdpter.notifyDataSetChanged();

        } catch (Exception ex) {
            Log.e(TAG, "BindExamDetails: ", ex);
        }
    }

    /**
     * Sends one row's marks. The list on screen changes only through the reload that follows a
     * successful send.
     */
    private void SubmitObtainedMarks(ExamDetail exd, int obtmark, int ispresent) {
        try {
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                // The first argument is passed as 0. The student, subject and exam ids come from
                // the tapped row, and the marks and ispresent value come as entered.
                ExamService.getInstance(getApplicationContext())
                        .SubmitObtainedMarks(0, exd.getStudentid(), exd.getSubjectid(), exd.getExamid(), obtmark, ispresent, new ApiStatusCallBack<String>() {
                            @Override
                            public void onSuccess(String response) {


                                // The server's reply string is shown as a toast, then the whole
                                // list is fetched again so the rows reflect what the server
                                // stored.
                                Utility.showErrorMessage(ExamMarksActivity.this, response, Toast.LENGTH_SHORT);
                                GetExamDetails(examSubject.getExamid(), examSubject.getSubjectid());
                            }

                            @Override
                            public void onError(ANError anError) {
                                // On failure only a toast is shown and nothing is reloaded, so the
                                // rows keep what the adapter already holds.
                                Utility.showErrorMessage(ExamMarksActivity.this, anError.getMessage(), Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onUnknownError(Exception e) {
                                Utility.showErrorMessage(ExamMarksActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                            }
                        });
            } else {
                // Offline, nothing is sent or queued; the teacher must tap again once a connection
                // is available.
                Utility.showErrorMessage(ExamMarksActivity.this, "Active internet connection is required in order to submit obtained marks", Toast.LENGTH_SHORT);
            }
        } catch (Exception ex) {
            Utility.showErrorMessage(ExamMarksActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }


    @OnClick(R.id.img_back_exam)
    void back() {
        onBackPressed();
    }

}
