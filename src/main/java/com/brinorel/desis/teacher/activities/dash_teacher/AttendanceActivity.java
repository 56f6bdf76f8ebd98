/*
 * Lets a teacher pick one of their classes from a spinner filled from local storage, lists that
 * class's students from the local database, and sends an attendance mark for the selected students
 * to the server. Picking a class with a positive id rebuilds the list through initComponent. A
 * long press, or a tap while rows are already selected, opens a contextual action mode whose menu
 * marks the selection. Sending builds a JSON array and a matching list of ContentValues from the
 * selected rows; on success those rows leave the list, the values are saved offline and the list
 * reloads. The actionMode field is shared state: it is non-null only while the mode is open, and
 * the callback resets it when the mode ends.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.BaseActivity;
import com.brinorel.desis.teacher.adapters.comm.HASpinnerAdapter;
import com.brinorel.desis.teacher.adapters.list.AttendanceAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.attendance.AttendanceRequest;
import com.brinorel.desis.teacher.models.auth.respons.StudentDet;
import com.brinorel.desis.teacher.models.comm.DESpinnerItem;
import com.brinorel.desis.teacher.network.AttendanceService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.offdao.techact.OfflineTeacherService;
import com.brinorel.desis.teacher.utils.Utility;
import com.brinorel.desis.teacher.widget.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public class AttendanceActivity extends BaseActivity {

    private final static String TAG = AttendanceActivity.class.getSimpleName();
    private View parent_view;
    private Toolbar toolbar;
    private Spinner sp_attendance_classes;
    HASpinnerAdapter haSpinnerAdapterForClasses;
    /**
     * Id of the class picked in the spinner. It is 0 when the item could not be read, and
     * initComponent runs only for positive values, because it loads students by this id.
     */
    int classid=0;
    private RecyclerView recyclerView;
    private AttendanceAdapter mAdapter;

    /**
     * Made in initComponent, so it exists only once a student list has been built.
     */
    private ActionModeCallback actionModeCallback;
    /**
     * Non-null only while the contextual mode is open; onDestroyActionMode sets it back to null,
     * so the next selection starts a new mode.
     */
    private ActionMode actionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);

        parent_view = findViewById(R.id.lyt_parent);

        // initToolbar also fills the class spinner, so all screen setup starts from this call.
        initToolbar();
    }

    /**
     * Any exception here is only logged. If one occurs before the spinner is found, the spinner is
     * never filled.
     */
    private void initToolbar() {
        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // If the theme gives no action bar, requireNonNull throws, and the catch then skips
            // the spinner setup below.
            Objects.requireNonNull(getSupportActionBar()).setTitle("Attendance");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            sp_attendance_classes = findViewById(R.id.sp_attendance_classes);
            fillClassSpinner();
        } catch (Exception e) {
            Log.e(TAG, "initToolbar: ", e);
        }
    }

    /**
     * Reads the teacher's classes from the offline service and binds them to the spinner. A null
     * and an empty list show the same message and leave the spinner with no adapter or listener,
     * so no student list is ever loaded.
     */
    private void fillClassSpinner() {
        try {

            OfflineTeacherService offlineTeacherService = new OfflineTeacherService(this.getApplicationContext());
            List<DESpinnerItem> classes = offlineTeacherService.getTeacherClassesForSection();
            if (classes != null) {
                if (classes.size() > 0) {
                    haSpinnerAdapterForClasses = new HASpinnerAdapter(this.getApplicationContext(), android.R.layout.simple_dropdown_item_1line, classes);
                    sp_attendance_classes.setAdapter(haSpinnerAdapterForClasses);
                    // Android's Spinner normally reports its first selection once the adapter is
                    // set, so the first class's students load without a tap.
                    sp_attendance_classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            DESpinnerItem deSpinnerItem = haSpinnerAdapterForClasses.getItem(position);
                            if (deSpinnerItem != null) {
                                classid = deSpinnerItem.itemid;
                                // Example: an item whose itemid is 0 sets classid to 0 and leaves
                                // the list as it was.
                                if (classid > 0) {
                                    initComponent();
                                }
                            } else {
                                classid = 0;
                                Utility.showErrorMessage(AttendanceActivity.this, "Error getting value from spinner", Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            Utility.showErrorMessage(AttendanceActivity.this, "Nothing selected", Toast.LENGTH_SHORT);
                        }
                    });
                } else {
                    Utility.showErrorMessage(this, "Class model not found", Toast.LENGTH_SHORT);
                }
            } else {
                Utility.showErrorMessage(this, "Class model not found", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            Utility.showErrorMessage(this, e.getMessage(), Toast.LENGTH_SHORT);
            Log.e(TAG, "fillClassSpinner: ", e);
        }
    }

    /**
     * Rebuilds the student list for the current classid. Each call re-reads students from SQLite
     * and attaches a new adapter and a new action mode callback. Any selection held by the
     * previous adapter is therefore dropped. It runs on every class pick and after each save that
     * succeeds locally.
     */
    private void initComponent() {
        try {
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Added once: each reload would stack another divider's offset under every row.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new LineItemDecoration(this, LinearLayout.VERTICAL));
            }
            recyclerView.setHasFixedSize(true);

            //set data and list adapter
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(this.getApplicationContext());
            ArrayList<StudentDet> studentDets = authSqliteOperations.GetStudentDetsByClass(classid);
            mAdapter = new AttendanceAdapter(this, studentDets);
            recyclerView.setAdapter(mAdapter);

            // on item list clicked
            mAdapter.setOnClickListener(new AttendanceAdapter.OnClickListener() {
                @Override
                public void onItemClick(View view, StudentDet obj, int pos) {
                    // A plain tap toggles a row only when at least one row is already selected; a
                    // long press (below) can start a selection from none.
                    if (mAdapter.getSelectedItemCount() > 0) {
                        enableActionMode(pos);
                    } else {
                        StudentDet gm = mAdapter.getItem(pos);

                    }
                }

                @Override
                public void onItemLongClick(View view, StudentDet obj, int pos) {
                    enableActionMode(pos);
                }
            });

            actionModeCallback = new ActionModeCallback();

        } catch (Exception e) {
            Log.e(TAG, "initComponent: ", e);
        }
    }


    /**
     * Starts the mode only when none is open, so repeated taps reuse one mode. It then toggles the
     * tapped row.
     */
    private void enableActionMode(int position) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
        }
        toggleSelection(position);
    }

    /**
     * Toggles the row in the adapter and keeps the mode in step. Example: three selected rows give
     * the title "3", while deselecting the last row ends the mode, which in turn clears the
     * selection through onDestroyActionMode. It relies on actionMode being non-null, which
     * enableActionMode ensures.
     */
    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
        int count = mAdapter.getSelectedItemCount();
        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            actionMode.invalidate();
        }
    }

    /**
     * Removes rows starting from the last entry of the list. If the positions are in ascending
     * order, such as [1, 4], removing 4 first keeps index 1 pointing at the same student.
     */
    private void deleteInboxes(List<Integer> selectedItemPositions) {
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
            mAdapter.removeData(selectedItemPositions.get(i));
        }
        // One full refresh after all removals, rather than a notification for each row.
        mAdapter.notifyDataSetChanged();
        // The selected positions now name other students: ending the mode clears them.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Inflates the contextual menu and maps its items to actions. However the mode ends, the
     * adapter's selection is cleared and the activity's field is reset.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.attendance_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed, so the invalidate
            // call in toggleSelection leaves the inflated items as they are.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // attendance modes: 1 present, 2 late, 3 absent
            switch (item.getItemId()) {
                case R.id.action_select_all:
                    mAdapter.selectAll();
                    return true;
                case R.id.action_absent:
                    sendAttendanToServer(3);

                    return true;
                case R.id.action_present:
                    sendAttendanToServer(1);
                    return true;
                case R.id.action_late:
                    sendAttendanToServer(2);
                    return true;
                default:
                    // Unknown item ids are left for the framework to handle.
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // This also runs when the code itself calls actionMode.finish(), in toggleSelection
            // and in deleteInboxes.
            mAdapter.clearSelections();
            actionMode = null;
        }


        private void deleteInboxes() {
            List<Integer> selectedItemPositions = mAdapter.getSelectedItems();
            for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
                mAdapter.removeData(selectedItemPositions.get(i));
            }
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Sends one AttendanceRequest per selected row, all with the same mode number, as a single
     * JSON array. On success it removes those rows and stores the same requests locally.
     */
    private void sendAttendanToServer(int attendancemode) {
        try {
            JSONArray jsonArray = new JSONArray();
            // Positions are read before the request is sent. Only a success removes these rows
            // from the list, whatever the selection is by then.
            List<Integer> selectedItemPositions = mAdapter.getSelectedItems();

            ArrayList<ContentValues> contentValuesList = new ArrayList<>();
            // Each request is added to both lists in the same order, so the JSON sent and the rows
            // saved offline describe the same students. Example: positions 0 and 2 with mode 3
            // give two JSON objects and two ContentValues.
            for(int pos : selectedItemPositions) {
                StudentDet student = mAdapter.getItem(pos);
                AttendanceRequest request = new AttendanceRequest(student.getStudentid(), student.getClassid(), attendancemode);
                contentValuesList.add(request.getContentValues());
                jsonArray.put(request.getJsonObject());
            }
            // With no rows selected the array is empty, so no request is made, only a message is
            // shown, and the action mode stays open.
            if(jsonArray.length() > 0) {
                AttendanceService.getInstance(getApplicationContext()).BulkAttendanceMobile(jsonArray, new ApiStatusCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Sent rows leave the list (closing the mode) before the local save. On a
                        // positive result the list is reloaded from the database.
                        deleteInboxes(selectedItemPositions);
                        Log.d(TAG, "onSuccess: " + result);
                        OfflineTeacherService offlineTeacherService = new OfflineTeacherService(getApplicationContext());
                        long res = offlineTeacherService.saveMultipleAttendacne(contentValuesList);
                        // A positive value from the local save counts as success. Zero or less
                        // shows a message that the server has the data but the local copy failed,
                        // and the list is not reloaded.
                        if(res > 0) {
                            initComponent();
                            Utility.showErrorMessage(AttendanceActivity.this, "Attendance save successfully", Toast.LENGTH_SHORT);
                        }
                        else {
                            Utility.showErrorMessage(AttendanceActivity.this, "Attendance saved but error in ofline", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // After a failure the rows and the selection stay, so the teacher can send
                        // again.
                        Log.e(TAG, "onError: ", anError);
                        Utility.showErrorMessage(AttendanceActivity.this, anError.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onUnknownError(Exception e) {
                        Log.e(TAG, "onUnknownError: ", e);
                        Utility.showErrorMessage(AttendanceActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
            }
            else {
                Utility.showErrorMessage(this, "Nothing to send to the server", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            // A failure while building the request also leaves the rows and the selection.
            Log.e(TAG, "sendAttendanToServer: ", e);
            Utility.showErrorMessage(this, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
