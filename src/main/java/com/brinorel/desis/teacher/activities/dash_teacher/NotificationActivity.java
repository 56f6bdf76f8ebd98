/*
 * Shows the notifications stored on the device and marks them all read once they are displayed.
 * onCreate binds the views and calls getNotifications, which reads the list synchronously through
 * NotificationWrapper on the main thread, with no network request. Every path, including an
 * exception, hides the progress panel and shows the list. An empty or failed read therefore leaves
 * an empty list plus a toast.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.comm.NotificationAdapter;
import com.brinorel.desis.teacher.models.comm.NotificationModal;
import com.brinorel.desis.teacher.offdao.notif.NotificationWrapper;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.List;

public class NotificationActivity extends AppCompatActivity {

    private final static String TAG = NotificationActivity.class.getSimpleName();

    @BindView(R.id.recycler_view_notifications)
    RecyclerView recycler_view_notifications;
    @BindView(R.id.lyt_progress_notifications)
    LinearLayout lyt_progress_notifications;
    @BindView(R.id.progress_notifications)
    ProgressBar progress_notifications;

    private List<NotificationModal> mItems;
    /**
     * Kept as a field, but it is only assigned when at least one notification exists.
     */
    private NotificationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_board);
        ButterKnife.bind(this);
        getNotifications();
    }

    /**
     * The close image has no bound field; it is wired only as a click target.
     */
    @OnClick(R.id.img_close_notify)
    void back() {
        onBackPressed();
    }

    private void getNotifications() {
        try {
            NotificationWrapper notificationWrapper = new NotificationWrapper(getApplicationContext());
            // Called with 0 and 0 as arguments; the result may be null, which is handled like an
            // empty list.
            List<NotificationModal> modals = notificationWrapper.GetNotifications(0, 0);
            if (modals != null) {
                if (modals.size() > 0) {
                    lyt_progress_notifications.setVisibility(View.GONE);
                    recycler_view_notifications.setVisibility(View.VISIBLE);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recycler_view_notifications.setLayoutManager(mLayoutManager);
                    recycler_view_notifications.setItemAnimator(new DefaultItemAnimator());
                    recycler_view_notifications.setHasFixedSize(true);

                    //call the adapter
                    mAdapter = new NotificationAdapter(getApplicationContext(), modals);
                    recycler_view_notifications.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    // Runs only after the adapter is set and only when at least one notification
                    // was read, so an empty read marks nothing.
                    notificationWrapper.UpdateAllNotificationRead();
                } else {
                    lyt_progress_notifications.setVisibility(View.GONE);
                    recycler_view_notifications.setVisibility(View.VISIBLE);
                    // Null and empty reads get the same "No record found" toast over an empty
                    // list.
                    Utility.showErrorMessage(NotificationActivity.this, "No record found", Toast.LENGTH_SHORT);
                }
            } else {
                lyt_progress_notifications.setVisibility(View.GONE);
                recycler_view_notifications.setVisibility(View.VISIBLE);
                Utility.showErrorMessage(NotificationActivity.this, "No record found", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            // A failure in UpdateAllNotificationRead also lands here after the list is bound, so
            // the rows stay visible beside the error toast.
            lyt_progress_notifications.setVisibility(View.GONE);
            recycler_view_notifications.setVisibility(View.VISIBLE);
            Utility.showErrorMessage(NotificationActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
            Log.e(TAG, "getNotifications: ", e);
        }
    }

}
