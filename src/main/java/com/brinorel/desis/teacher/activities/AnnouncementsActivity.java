/*
 * Shows a list of announcements fetched from the server. onCreate binds the views and starts one
 * request with fixed action and lookup ids. The callback hides the progress layout and then either
 * fills the RecyclerView through BindAnnoucements or shows the empty layout with the server's
 * error message. Network, transport and other failures each end in a short toast.
 */
package com.brinorel.desis.teacher.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.comm.AnnouncementAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.announce.Annoucementlist;
import com.brinorel.desis.teacher.models.announce.Announcements;
import com.brinorel.desis.teacher.network.AnnouncementService;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.List;

public class AnnouncementsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_view_announcement) RecyclerView recycler_view_announcement;
    @BindView(R.id.lyt_progress_announcement) LinearLayout lyt_progress_announcement;
    @BindView(R.id.no_item_layout) LinearLayout no_item_layout;

    private AnnouncementAdapter mAdapter;
    @BindView(R.id.progress_announcement)
    ProgressBar progress_announcement;

    /**
     * Set only by a successful response with a positive count, and read by BindAnnoucements.
     */
    private List<Annoucementlist> mAnnouncement;
    /**
     * Fixed request parameters passed unchanged to GetAnnouncement; nothing in this class changes
     * them.
     */
    private int pactionId = 3;
    private int plookupid = 0;
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcements);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, since GetAnnouncements touches the bound layouts.
        GetAnnouncements();
    }

    @OnClick(R.id.img_back)
    void backPress() {
        onBackPressed();
    }


    private void GetAnnouncements(){
        try {

            // Without a connection no request is sent and only a toast is shown.
            if(Utility.isNetworkAvailable(getApplicationContext())) {
                lyt_progress_announcement.setVisibility(View.VISIBLE);
                lyt_progress_announcement.setAlpha(1.0f);
                // The list stays hidden until BindAnnoucements shows it again.
                recycler_view_announcement.setVisibility(View.GONE);

                AnnouncementService.getInstance(getApplicationContext()).GetAnnouncement(pactionId,plookupid, new ApiStatusCallBack<Announcements>() {
                    @Override
                    public void onSuccess(Announcements response) {
                        lyt_progress_announcement.setVisibility(View.GONE);
                        // Success is judged by the list count, not by an error flag. For example,
                        // a count of 3 binds the three items, while a count of 0 shows the empty
                        // layout and toasts the server's error message.
                        if (response.getListcount() > 0) {
                            mAnnouncement = response.getAnnoucementlist();
                            BindAnnoucements();
                        } else {
                            lyt_progress_announcement.setVisibility(View.GONE);
                            no_item_layout.setVisibility(View.VISIBLE);
                            Utility.showErrorMessage(AnnouncementsActivity.this, response.getErrormsg(), Toast.LENGTH_SHORT);
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        lyt_progress_announcement.setVisibility(View.GONE);
                        Utility.showErrorMessage(AnnouncementsActivity.this, "Network:" + error.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onUnknownError(Exception error) {
                        lyt_progress_announcement.setVisibility(View.GONE);
                        Utility.showErrorMessage(AnnouncementsActivity.this, error.getMessage(), Toast.LENGTH_SHORT);
                    }

                });
            }else{
                Utility.showErrorMessage(this, "Could not connect to the internet", Toast.LENGTH_SHORT);
            }
        }catch (Exception ex){
            Utility.showErrorMessage(this,ex.getMessage(),Toast.LENGTH_SHORT);
        }

    }

    private void BindAnnoucements(){
        try {
            lyt_progress_announcement.setVisibility(View.GONE);
            recycler_view_announcement.setVisibility(View.VISIBLE);
            // The title carries the item count, so five items give "Announcements (5)".
            setTitle("Announcements (" + mAnnouncement.size() + ")");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view_announcement.setLayoutManager(mLayoutManager);
            recycler_view_announcement.setItemAnimator(new DefaultItemAnimator());
            recycler_view_announcement.setHasFixedSize(true);

            // A new adapter is built on each bind, so a reload replaces the old adapter instead of
            // updating it.
            mAdapter = new AnnouncementAdapter(getApplicationContext(), mAnnouncement);
            recycler_view_announcement.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }catch (Exception ex){
            Utility.showErrorMessage(this,ex.getMessage(),Toast.LENGTH_SHORT);
        }

    }
}
