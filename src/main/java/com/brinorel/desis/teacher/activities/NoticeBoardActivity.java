/*
 * Shows a list of notices in a RecyclerView, fetched from the network for the logged-in employee.
 * onCreate binds the views and then calls GetNotices. GetNotices checks connectivity, shows the
 * progress layout, reads the employee id from local auth storage and asks NoticeService for
 * notices. When a response arrives with no error flag, BindNotices builds the adapter and reveals
 * the list. Each callback failure path hides the progress layout and shows a message; with no
 * network only a message appears.
 */
package com.brinorel.desis.teacher.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.comm.NoticeboardAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.noticeboard.Noticelist;
import com.brinorel.desis.teacher.models.noticeboard.Notices;
import com.brinorel.desis.teacher.network.NoticeService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.ArrayList;

public class NoticeBoardActivity extends AppCompatActivity {

    private NoticeboardAdapter mAdapter;
    /**
     * Filled in onSuccess from the response and read by BindNotices; it stays null until the first
     * successful response.
     */
    private ArrayList<Noticelist> mNotices;

    private String pdatefrom = "2016-01-01";
    private String pdateto = "2025-01-01";

    @BindView(R.id.recycler_view_notice_board)
    RecyclerView recycler_view_notice_board;

    @BindView(R.id.lyt_progress_notice_board)
    LinearLayout lyt_progress_notice_board;
    @BindView(R.id.progress_notice_board)
    ProgressBar progress_notice_board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);

        // Must run before GetNotices, because GetNotices and its callbacks use the bound views.
        ButterKnife.bind(this);

        GetNotices();
    }

    @OnClick(R.id.img_back)
    void backPress() {
        onBackPressed();
    }


    private void GetNotices() {
        try {
            if (Utility.isNetworkAvailable(this.getApplicationContext())) {

                // While the request is in flight, the progress layout is shown fully opaque and
                // the list is hidden.
                lyt_progress_notice_board.setVisibility(View.VISIBLE);
                lyt_progress_notice_board.setAlpha(1.0f);
                recycler_view_notice_board.setVisibility(View.GONE);

                AuthSqliteOperations auth = new AuthSqliteOperations(this.getApplicationContext());
                // The employee id read from local auth storage decides whose notices are
                // requested.
                int employeeid = auth.GetEmployeeId();

                NoticeService service = NoticeService.getInstance(this.getApplicationContext());
                service.GetNotice(2, employeeid, new ApiStatusCallBack<Notices>() {
                    @Override
                    public void onSuccess(Notices obj) {
                        // A getHaserror value of 0 means success. Any other value shows the
                        // server's errormsg, prefixed with "Network:".
                        if (obj.getHaserror() == 0) {
                            lyt_progress_notice_board.setVisibility(View.GONE);
                            // This cast requires getNoticelist to return an ArrayList at runtime.
                            mNotices = (ArrayList<Noticelist>) obj.getNoticelist();
                            BindNotices();
                        } else {
                            lyt_progress_notice_board.setVisibility(View.GONE);
                            Utility.showErrorMessage(NoticeBoardActivity.this, "Network:" + obj.getErrormsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        lyt_progress_notice_board.setVisibility(View.GONE);
                        Utility.showErrorMessage(NoticeBoardActivity.this, "Network:" + anError.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onUnknownError(Exception e) {
                        lyt_progress_notice_board.setVisibility(View.GONE);
                        Utility.showErrorMessage(NoticeBoardActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
            } else {
                Utility.showErrorMessage(this, "Could not connect to the internet", Toast.LENGTH_SHORT);
            }
        } catch (Exception ex) {
            Utility.showErrorMessage(this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Switches from progress to list and puts the count in the title; for example, 5 notices gives
     * "Notice Board (5)". It builds a new layout manager and adapter on each call. If mNotices is
     * null, size() throws, and the catch shows the message instead.
     */
    private void BindNotices() {
        try {
            lyt_progress_notice_board.setVisibility(View.GONE);
            recycler_view_notice_board.setVisibility(View.VISIBLE);
            this.setTitle("Notice Board" + " (" + mNotices.size() + ")");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
            recycler_view_notice_board.setLayoutManager(layoutManager);
            recycler_view_notice_board.setItemAnimator(new DefaultItemAnimator());
            // Tells RecyclerView that its own size does not depend on the adapter's contents.
            recycler_view_notice_board.setHasFixedSize(true);

            mAdapter = new NoticeboardAdapter(this.getApplicationContext(), mNotices);
            recycler_view_notice_board.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Utility.showErrorMessage(this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
