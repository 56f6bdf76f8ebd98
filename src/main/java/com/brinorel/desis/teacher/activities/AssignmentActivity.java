/*
 * Lists assignments for the teacher id stored in the local auth database and lets the teacher add
 * one. onCreate binds the views and calls GetAssignment, which builds a request from that id. When
 * the response's error flag is zero, it shows the result through BindAnnoucements. The add button
 * opens AddAssignment for a result, and any return from it reloads the list.
 */
package com.brinorel.desis.teacher.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.add_activities.AddAssignment;
import com.brinorel.desis.teacher.adapters.teach.AssignmentAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.Assignement.AssignmentHolder;
import com.brinorel.desis.teacher.models.Assignement.AssignmentList;
import com.brinorel.desis.teacher.models.Assignement.AssignmentRequest;
import com.brinorel.desis.teacher.network.AssignmentService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;
import com.github.clans.fab.FloatingActionButton;

import java.util.List;

public class AssignmentActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recycler_view_assignment)
    RecyclerView recycler_view_assignment;
    @BindView(R.id.lyt_progress_assignment)
    LinearLayout lyt_progress_assignment;

    private AssignmentAdapter mAdapter;
    private List<AssignmentList> mAssignmentLists;
    private static final String TAG = AssignmentActivity.class.getSimpleName();
    @BindView(R.id.fab_add_assignment)
    FloatingActionButton fab_add_assignment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment);
        ButterKnife.bind(this);
        GetAssignment();
    }

    /**
     * Starts AddAssignment with request code 304. onActivityResult never checks that code, so any
     * result reloads the list.
     */
    @OnClick(R.id.fab_add_assignment)
    public void gotoAddAssignment(View view) {
        Intent assignmentIntent = new Intent(AssignmentActivity.this, AddAssignment.class);
        startActivityForResult(assignmentIntent, 304);
    }



    /**
     * Called from onCreate and after each returned result. Each call shows the progress layout and
     * hides the list until the response arrives.
     */
    private void GetAssignment() {
        try {
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                lyt_progress_assignment.setVisibility(View.VISIBLE);
                lyt_progress_assignment.setAlpha(1.0f);
                recycler_view_assignment.setVisibility(View.GONE);
                // The teacher id is read from local storage again on every load, before the
                // request is built.
                int teacherId = new AuthSqliteOperations(getApplicationContext()).GetTeacherId();
                // Only the third argument carries a value, the teacher id; the other three are
                // sent as 0.
                AssignmentRequest assignmentRequest = new AssignmentRequest(0, 0, teacherId, 0);
                AssignmentService.getInstance(getApplicationContext()).GetOgAssignments(assignmentRequest, new ApiStatusCallBack<AssignmentHolder>() {
                    @Override
                    public void onSuccess(AssignmentHolder response) {

                        // An error flag of 0 binds whatever list came back, so an empty list gives
                        // the title "Assignments (0)". Any other value shows the server's message
                        // instead.
                        if (response.getHaserror() == 0) {
                            lyt_progress_assignment.setVisibility(View.GONE);
                            mAssignmentLists = response.getAssignmentList();
                            BindAnnoucements();
                        } else {
                            lyt_progress_assignment.setVisibility(View.GONE);
                            Utility.showErrorMessage(AssignmentActivity.this, response.getErrormsg(), Toast.LENGTH_SHORT);
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        lyt_progress_assignment.setVisibility(View.GONE);
                        Utility.showErrorMessage(AssignmentActivity.this, "Network:" + error.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onUnknownError(Exception error) {
                        lyt_progress_assignment.setVisibility(View.GONE);
                        Utility.showErrorMessage(AssignmentActivity.this, error.getMessage(), Toast.LENGTH_SHORT);
                    }
                });

            } else {
                // Offline, no request is sent: the list and progress layout keep their current
                // state and only a toast is shown.
                Utility.showErrorMessage(this, "Could not connect to the internet", Toast.LENGTH_SHORT);
            }
        }catch (Exception ex){
            Utility.showErrorMessage(this,ex.getMessage(),Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the assignment list with its count in the title and a new adapter. If the list is
     * null, size() throws and the exception is toasted instead.
     */
    private void BindAnnoucements(){
        try {
            lyt_progress_assignment.setVisibility(View.GONE);
            recycler_view_assignment.setVisibility(View.VISIBLE);
            setTitle("Assignments (" + mAssignmentLists.size() + ")");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view_assignment.setLayoutManager(mLayoutManager);
            recycler_view_assignment.setItemAnimator(new DefaultItemAnimator());
            recycler_view_assignment.setHasFixedSize(true);

            // A new adapter is created on every reload, for example after returning from
            // AddAssignment, and replaces the previous one.
            mAdapter = new AssignmentAdapter(getApplicationContext(),mAssignmentLists);
            recycler_view_assignment.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }catch (Exception ex){
            Utility.showErrorMessage(this,ex.getMessage(),Toast.LENGTH_SHORT);
        }

    }

    @OnClick(R.id.img_back)
    void backPress() {
        onBackPressed();
    }

    /**
     * Reloads on every result whatever the request or result code, so it reloads even when the add
     * screen was cancelled. Failures are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            GetAssignment();
        } catch (Exception ex) {
            Log.e(TAG, "onActivityResult: ", ex);
        }
    }
}
