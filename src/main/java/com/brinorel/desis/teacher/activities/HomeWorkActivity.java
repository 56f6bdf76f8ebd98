/*
 * Lists the homework belonging to the signed-in teacher and lets them add more. GetHomeWork reads
 * the teacher id from the local profile, sends a HomeWorkRequest to HomeWorkService and stores the
 * returned list in mHomework. BindAnnoucements then shows that list with a fresh adapter. The add
 * button opens AddHomework for a result, and every return to this screen reloads the list through
 * GetHomeWork.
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
import com.brinorel.desis.teacher.activities.add_activities.AddHomework;
import com.brinorel.desis.teacher.adapters.teach.HomeworkAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.homewrok.HomeWorkHolder;
import com.brinorel.desis.teacher.models.homewrok.HomeWorkRequest;
import com.brinorel.desis.teacher.models.homewrok.HowmWorkList;
import com.brinorel.desis.teacher.network.HomeWorkService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.List;

public class HomeWorkActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recycler_view_homework)
    RecyclerView recycler_view_homework;
    @BindView(R.id.lyt_progress_homework)
    LinearLayout lyt_progress_homework;
    @BindView(R.id.progress_homework)
    ProgressBar progress_homework;
    @BindView(R.id.no_item_layout)
    LinearLayout no_item_layout;

    /**
     * Replaced on every successful reload, not updated in place.
     */
    private HomeworkAdapter mAdapter;
    /**
     * Set on each successful response before BindAnnoucements reads it.
     */
    private List<HowmWorkList> mHomework;
    private static final String TAG = "HomeWorkActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        ButterKnife.bind(this);
        // Must follow bind, because GetHomeWork changes the bound views straight away.
        GetHomeWork();
    }

    @OnClick(R.id.img_back)
    void backPress(){
        onBackPressed();
    }
    /**
     * Request code 303 starts AddHomework. onActivityResult checks neither that code nor the
     * result code, so even a cancelled add triggers a reload.
     */
    @OnClick(R.id.btn_addannoucement)
    void addHomework(){
        startActivityForResult(new Intent(HomeWorkActivity.this, AddHomework.class),303);
    }


    private void GetHomeWork() {
        try {
            // The progress layout is shown only when online, so the offline branch below needs no
            // hiding step.
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                lyt_progress_homework.setVisibility(View.VISIBLE);
                lyt_progress_homework.setAlpha(1.0f);
                recycler_view_homework.setVisibility(View.GONE);
                // The teacher id comes from the locally stored profile. An exception from this
                // lookup lands in the catch, which hides the progress layout and shows a toast.
                int tid = new AuthSqliteOperations(getApplicationContext()).GetTeacherprofile().getTeacherid();
                // Only the third constructor argument carries data, the teacher id; the other
                // three are passed as 0.
                HomeWorkRequest request = new HomeWorkRequest(0,0,tid,0);
                HomeWorkService.getInstance(getApplicationContext()).GetOgHomeWork(request, new ApiStatusCallBack<HomeWorkHolder>() {
                    @Override
                    public void onSuccess(HomeWorkHolder homeWorkHolder) {
                        // haserror 0 means success; any other value shows the server's errormsg
                        // over no_item_layout.
                        if (homeWorkHolder.getHaserror() == 0) {
                            lyt_progress_homework.setVisibility(View.GONE);
                            mHomework = homeWorkHolder.getHowmWorkList();
                            BindAnnoucements();
                        } else {
                            lyt_progress_homework.setVisibility(View.GONE);
                            no_item_layout.setVisibility(View.VISIBLE);
                            Utility.showErrorMessage(HomeWorkActivity.this,homeWorkHolder.getErrormsg(),Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network error leaves both the list and no_item_layout hidden, so only
                        // the toast reports it.
                        lyt_progress_homework.setVisibility(View.GONE);
                        Utility.showErrorMessage(HomeWorkActivity.this, "Network:" + anError.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onUnknownError(Exception e) {
                        lyt_progress_homework.setVisibility(View.GONE);
                        Utility.showErrorMessage(HomeWorkActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
            } else {
                Utility.showErrorMessage(HomeWorkActivity.this, "Could not connect to the internet", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            // Catches exceptions from the profile lookup or from request setup, not from inside
            // the callbacks.
            lyt_progress_homework.setVisibility(View.GONE);
            Utility.showErrorMessage(HomeWorkActivity.this,e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Hiding no_item_layout here clears an earlier error state when a later reload succeeds. A
     * null mHomework throws at size() and only shows a toast.
     */
    private void BindAnnoucements() {
        try {
            lyt_progress_homework.setVisibility(View.GONE);
            no_item_layout.setVisibility(View.GONE);
            recycler_view_homework.setVisibility(View.VISIBLE);
            // The title shows the item count; for example, four entries give "Homeworks (4)".
            setTitle("Homeworks ("+ mHomework.size() +")");
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
            recycler_view_homework.setLayoutManager(llm);
            recycler_view_homework.setItemAnimator(new DefaultItemAnimator());
            recycler_view_homework.setHasFixedSize(true);
            // A new adapter per reload means the list always shows the latest response in full.
            mAdapter = new HomeworkAdapter(getApplicationContext(),mHomework);
            recycler_view_homework.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Utility.showErrorMessage(HomeWorkActivity.this,e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Reloads whenever any started activity returns, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            //call api after adding
            GetHomeWork();
        }catch (Exception e){
            // Only logs the failure; GetHomeWork already handles its own exceptions.
            Log.e(TAG, "onActivityResult: ",e );
        }
    }
}
