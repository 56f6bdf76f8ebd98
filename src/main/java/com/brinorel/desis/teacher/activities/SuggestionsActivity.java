/*
 * Shows suggestions for the logged-in teacher in a list, loaded once when the activity is created.
 * GetSuggestion checks the network, reads the teacher id from local SQLite storage and asks
 * SuggestionService for suggestions. The callback stores the list in mSuggestionList and calls
 * BindAnnoucements, which builds the RecyclerView and puts the count in the screen title. Failures
 * hide the progress layout and show a toast.
 */
package com.brinorel.desis.teacher.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.brinorel.desis.teacher.adapters.teach.SuggestionAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.suggestion.SuggestionHolder;
import com.brinorel.desis.teacher.models.suggestion.SuggestionList;
import com.brinorel.desis.teacher.models.suggestion.SuggestionRequest;
import com.brinorel.desis.teacher.network.SuggestionService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.List;

public class SuggestionsActivity extends AppCompatActivity {
    /**
     * Written only by the success callback and read by BindAnnoucements, so BindAnnoucements must
     * not run before it is set.
     */
    private List<SuggestionList> mSuggestionList;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recycler_view_suggestion)
    RecyclerView recycler_view_suggestion;
    @BindView(R.id.lyt_progress_suggestion)
    LinearLayout lyt_progress_suggestion;
    @BindView(R.id.no_item_layout)
    LinearLayout no_item_layout;
    @BindView(R.id.progress_suggestion)
    ProgressBar progress_suggestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);
        // Must follow setContentView and come before GetSuggestion, which uses the bound views
        // right away.
        ButterKnife.bind(this);
        GetSuggestion();
    }

    @OnClick(R.id.img_back)
    void backPress() {
        onBackPressed();
    }

    private void GetSuggestion() {
        try {
            // When offline, only a toast appears and no request is made.
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                lyt_progress_suggestion.setVisibility(View.VISIBLE);
                lyt_progress_suggestion.setAlpha(1.0f);
                // The list is hidden while loading and shown again only in BindAnnoucements, so
                // any failure leaves it hidden.
                recycler_view_suggestion.setVisibility(View.GONE);

                AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
                int teacherId = authSqliteOperations.GetTeacherId();


                // Only the teacher id varies between calls; the other three arguments are fixed.
                SuggestionRequest suggestionRequest = new SuggestionRequest(-3, 0, teacherId, 0);

                SuggestionService.getInstance(getApplicationContext()).GetOgSuggestions(suggestionRequest, new ApiStatusCallBack<SuggestionHolder>() {
                    @Override
                    public void onSuccess(SuggestionHolder response) {
                        // A haserror of 0 means success. Otherwise the server's errormsg is
                        // toasted and no_item_layout is shown in place of the list.
                        if (response.getHaserror() == 0) {
                            lyt_progress_suggestion.setVisibility(View.GONE);
                            mSuggestionList = response.getSuggestionList();
                            BindAnnoucements();
                        } else {
                            lyt_progress_suggestion.setVisibility(View.GONE);
                            no_item_layout.setVisibility(View.VISIBLE);
                            Utility.showErrorMessage(SuggestionsActivity.this, response.getErrormsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        lyt_progress_suggestion.setVisibility(View.GONE);
                        no_item_layout.setVisibility(View.VISIBLE);
                        Utility.showErrorMessage(SuggestionsActivity.this, "Network:" + anError.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onUnknownError(Exception e) {
                        // This path only hides the progress layout and leaves no_item_layout as it
                        // was, unlike the other two failure paths.
                        lyt_progress_suggestion.setVisibility(View.GONE);
                        Utility.showErrorMessage(SuggestionsActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
            } else {
                Utility.showErrorMessage(SuggestionsActivity.this, "Could not connect to the internet", Toast.LENGTH_SHORT);
            }
        } catch (Exception ex) {
            Utility.showErrorMessage(SuggestionsActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void BindAnnoucements() {
        try {
            lyt_progress_suggestion.setVisibility(View.GONE);
            recycler_view_suggestion.setVisibility(View.VISIBLE);
            // For three items the title reads "Suggestions (3)". A null list throws into the catch
            // below, which toasts the message.
            setTitle("Suggestions "+"(" + mSuggestionList.size() + ")");

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view_suggestion.setLayoutManager(mLayoutManager);
            recycler_view_suggestion.setItemAnimator(new DefaultItemAnimator());
            // setHasFixedSize lets the RecyclerView skip measuring itself again when the adapter's
            // contents change.
            recycler_view_suggestion.setHasFixedSize(true);

            // Each call creates a new adapter over the same list and replaces any earlier one.
            SuggestionAdapter adapter = new SuggestionAdapter(getApplicationContext(), mSuggestionList);
            recycler_view_suggestion.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utility.showErrorMessage(SuggestionsActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
        }

    }
}
