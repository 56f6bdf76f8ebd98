/*
 * Shows the logged-in teacher's remarks in a list. onCreate binds the views and calls GetRemark.
 * When the network is up, GetRemark shows the progress layout, reads the teacher id from local
 * SQLite storage and asks RemarkService for remarks. Its callback either hands the list to
 * BindAnnoucements or shows the empty layout with a toast. The floating button opens AddRemark for
 * a result, and any result coming back runs GetRemark again, so the list is refetched after
 * adding.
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
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.add_activities.AddRemark;
import com.brinorel.desis.teacher.adapters.teach.RemarkAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.remark.RemarkHolder;
import com.brinorel.desis.teacher.models.remark.RemarkList;
import com.brinorel.desis.teacher.models.remark.RemarksRequest;
import com.brinorel.desis.teacher.network.RemarkService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;
import com.github.clans.fab.FloatingActionButton;

import java.util.List;

public class RemarkActivity extends AppCompatActivity {
    /**
     * Set only in the success callback, just before BindAnnoucements reads it, so it stays null
     * until the first successful response.
     */
    private List<RemarkList> mremarkLists;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recycler_view_remark)
    RecyclerView recycler_view_remark;
    @BindView(R.id.lyt_progress_remark)
    LinearLayout lyt_progress_remark;
    @BindView(R.id.no_item_layout)
    LinearLayout no_item_layout;
    @BindView(R.id.progress_remarks)
    ProgressBar progress_remarks;
    @BindView(R.id.fab_Add_remark)
    FloatingActionButton fab_Add_remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        // Binding must follow setContentView, because the binding searches the decor view for the
        // annotated ids. It must also come before GetRemark, which touches the bound fields right
        // away.
        ButterKnife.bind(this);
        GetRemark();
    }

    @OnClick(R.id.img_back)
    void backPress() {
        onBackPressed();
    }
    @OnClick(R.id.fab_Add_remark)
    void addRemark() {
        // Request code 209 is never checked on return, because onActivityResult reloads for any
        // code or result.
        startActivityForResult(new Intent(RemarkActivity.this,AddRemark.class),209);
    }

    private void GetRemark() {
        try {
            // Without a connection only a toast appears; the progress and list views keep whatever
            // visibility they had.
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                lyt_progress_remark.setVisibility(View.VISIBLE);
                lyt_progress_remark.setAlpha(1.0f);
                recycler_view_remark.setVisibility(View.GONE);

                AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
                int teacherId = authSqliteOperations.GetTeacherId();


                // Only the teacher id, the third argument, varies between calls; the other three
                // arguments are fixed constants.
                RemarksRequest remarksRequest = new RemarksRequest(-3, 0, teacherId, 0);

                RemarkService.getInstance(getApplicationContext()).GetOgRemarks(remarksRequest, new ApiStatusCallBack<RemarkHolder>() {
                    @Override
                    public void onSuccess(RemarkHolder response) {
                        // A haserror of 0 marks success. Any other value keeps the list hidden,
                        // shows no_item_layout and toasts the server's errormsg.
                        if (response.getHaserror() == 0) {
                            lyt_progress_remark.setVisibility(View.GONE);
                            mremarkLists = response.getRemarkList();
                            BindAnnoucements();
                        } else {
                            lyt_progress_remark.setVisibility(View.GONE);
                            no_item_layout.setVisibility(View.VISIBLE);
                            Utility.showErrorMessage(RemarkActivity.this, response.getErrormsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        lyt_progress_remark.setVisibility(View.GONE);
                        no_item_layout.setVisibility(View.VISIBLE);
                        // The "Network:" prefix lets transport failures be told apart from server
                        // errors reported in onSuccess.
                        Utility.showErrorMessage(RemarkActivity.this, "Network:" + anError.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onUnknownError(Exception e) {
                        lyt_progress_remark.setVisibility(View.GONE);
                        no_item_layout.setVisibility(View.VISIBLE);
                        Utility.showErrorMessage(RemarkActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
            } else {
                Utility.showErrorMessage(RemarkActivity.this, "Could not connect to the internet", Toast.LENGTH_SHORT);
            }
        } catch (Exception ex) {
            Utility.showErrorMessage(RemarkActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void BindAnnoucements() {
        try {
            lyt_progress_remark.setVisibility(View.GONE);
            no_item_layout.setVisibility(View.GONE);
            recycler_view_remark.setVisibility(View.VISIBLE);
            // The title carries the count, so five remarks give "Remarks(5)". A null list throws
            // here and is reported by the catch below.
            setTitle("Remarks"+"(" + mremarkLists.size() + ")");

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view_remark.setLayoutManager(mLayoutManager);
            recycler_view_remark.setItemAnimator(new DefaultItemAnimator());
            // A new layout manager and adapter are built on every call, so a reload after
            // onActivityResult replaces the earlier adapter rather than updating it.
            recycler_view_remark.setHasFixedSize(true);

            RemarkAdapter adapter = new RemarkAdapter(getApplicationContext(), mremarkLists);
            recycler_view_remark.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utility.showErrorMessage(RemarkActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
        }

    }
    private static final String TAG = "RemarkActivity";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            GetRemark();
        }
        catch (Exception ex)
        {
            Log.e(TAG, "onActivityResult: ",ex );
        }

    }
}
