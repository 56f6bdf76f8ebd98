/*
 * Lets a teacher pick a student from a searchable dialog and send a typed remark for that student
 * through RemarkService. The contacts button opens the dialog, which loads students from local
 * SQLite storage into a StudentListAdapter, and typing in the dialog filters them by name. The
 * static setSelectedItem records a position and dismisses the dialog, and the dismiss listener
 * then turns that position into studentDet and shows the name. The send button checks the text,
 * and submitRemark builds the request with the teacher id from storage; on success it returns
 * RESULT_OK with result extras and closes. The static dialog and selectedItem are shared between
 * instances and any caller of setSelectedItem.
 */
package com.brinorel.desis.teacher.activities.add_activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.student.StudentListAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.addRemarks.AddorModifyRemarkRequest;
import com.brinorel.desis.teacher.models.auth.respons.StudentDet;
import com.brinorel.desis.teacher.network.RemarkService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class AddRemark extends AppCompatActivity {
    private static final String TAG = AddRemark.class.getSimpleName();

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView( R.id.et_remark)
    AppCompatEditText et_remark;
    @BindView( R.id.tv_StudentName)
    TextView tv_StudentName;
    ImageButton contacts;
    RecyclerView recyclerView_add_suggestion;
    StudentListAdapter studentListAdapter;
    /**
     * Static so that the static setSelectedItem can dismiss it; each dialogContacts call replaces
     * it with a new dialog.
     */
    static Dialog dialog;
    /**
     * Index into whichever list the dialog last showed. Each dialog starts it at -1, which stays
     * until a row is tapped.
     */
    public static int selectedItem;
    /**
     * Full student list from the last loadStudentsData() call. Search filters this list, and the
     * dismiss listener indexes into it when no filtered list applies.
     */
    List<StudentDet> lables;
    /**
     * The rows the adapter shows after the last search with matches. It is null while the dialog
     * shows the full list.
     */
    List<StudentDet> studentDetsTemp;
    @BindView( R.id.tv_sendRemark)
    TextView tv_sendRemark;
    EditText dlg_txt_student_search;

    /**
     * The chosen student, null until a dialog selection resolves. submitRemark will not send while
     * it is null.
     */
    StudentDet studentDet = null;
    /**
     * These four fields are filled during submitRemark, from studentDet, the text field and
     * storage, and are not read before that.
     */
    String decription;
    int pclassid;
    int studentid;
    int teacherid ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remark);
        ButterKnife.bind(this);
        // Initializes the networking library before any remark request can be queued from this
        // screen.
        AndroidNetworking.initialize(getApplicationContext());

        AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
        List<StudentDet> studentDetList = authSqliteOperations.GetStudentDets(0);

        contacts = findViewById(R.id.contacts);
        contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogContacts();
            }
        });
    }


    @OnClick(R.id.tv_sendRemark)
    void send() {
        // Only a completely empty field is rejected here; text made only of spaces passes and
        // becomes an empty description after the trim in submitRemark.
        if (et_remark.getText().toString().isEmpty()) {
            et_remark.setError("Remark can't be left blank.");
        } else {
           submitRemark();
        }
    }
    private void submitRemark(){
        AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
        // The teacher id is read from storage again on each submit rather than once in onCreate.
        teacherid = authSqliteOperations.GetTeacherId();
        try{
            if(studentDet != null){
                pclassid = studentDet.getClassid();
                studentid = studentDet.getStudentid();
                decription = et_remark.getText().toString().trim();
                // The constructor takes class id, teacher id, student id and description in that
                // order; the class id comes from the selected student, not from the teacher.
                AddorModifyRemarkRequest addorModifyRemarkRequest = new AddorModifyRemarkRequest(getApplicationContext(),pclassid,teacherid,studentid,decription);
                // The request runs asynchronously, and the callbacks below fire later. Any
                // exception thrown while building or queuing it is caught and only logged. The
                // fields keep their text until onSuccess, so a failed send can be repeated.
                RemarkService.getInstance(getApplicationContext()).AddOrModifyOgRemarks(addorModifyRemarkRequest, new ApiStatusCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "onSuccess: " + result);
                       Utility.showErrorMessage(AddRemark.this,"Remark Send Succesfully", -1);
                        // The caller receives result 1, hasError false and a message, under
                        // RESULT_OK.
                        Intent intentResult = new Intent();
                        intentResult.putExtra("result", 1);
                        intentResult.putExtra("errorMessage", "Remark Send Successfully");
                        intentResult.putExtra("hasError", false);
                        setResult(Activity.RESULT_OK, intentResult);
                        finish();
                        et_remark.setText("");
                        tv_StudentName.setText("");
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On either error path the activity stays open with the remark and student
                        // still set.
                        Utility.showErrorMessage(AddRemark.this, "Error: " + anError.getMessage(), -1);
                        Log.e(TAG, "onError: ", anError);
                    }

                    @Override
                    public void onUnknownError(Exception exception) {
                        Utility.showErrorMessage(AddRemark.this, "Error: " + exception.getMessage(), -1);
                        Log.e(TAG, "onUnknownError: " , exception);
                    }
                });
            }else{
                // Reached when Send is tapped before any student was chosen in the dialog.
                Utility.showErrorMessage(this,"Please select student first",-1);
            }
        }catch (Exception e){
            Log.e(TAG, "onSubmitRemark: ", e);
        }

    }
    private void dialogContacts() {
        selectedItem = -1;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_contacts);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        recyclerView_add_suggestion = dialog.findViewById(R.id.recyclerView_add_suggestion);

        dlg_txt_student_search = dialog.findViewById(R.id.dlg_txt_student_search);
        // The filter reruns after every edit, including deletions, so clearing the box searches
        // with empty text.
        dlg_txt_student_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                loadStudentsData( editable.toString());
            }
        });

        // Loads the full list and resets studentDetsTemp to null, so every new dialog starts
        // unfiltered.
        loadStudentsData();
        // Maps selectedItem back to a student. It uses the filtered list if the last search had
        // matches, otherwise the full list. Cancelling the dialog also runs this; with no row
        // tapped it keeps the previous student. A failure is shown and leaves the previous student
        // in place.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    // A dismiss with no row chosen leaves studentDet and the shown name unchanged.
                    if (selectedItem < 0) return;

                    if(studentDetsTemp != null){
                        if(studentDetsTemp.size() > 0 ){
                            studentDet = studentDetsTemp.get(selectedItem);
                            tv_StudentName.setText(studentDet.getStudentname());
                        }else{
                            studentDet = lables.get(selectedItem);
                            tv_StudentName.setText(studentDet.getStudentname());

                        }
                    }else{
                        studentDet = lables.get(selectedItem);
                        tv_StudentName.setText(studentDet.getStudentname());

                    }
                }catch (Exception e){
                    Utility.showErrorMessage(AddRemark.this, "" + e.getMessage(), -1);
                }
            }
        });
        dialog.show();
    }
    /**
     * Static, so it can be reached without a reference to the activity. It needs dialogContacts to
     * have created the dialog first, and dismissing it runs the listener that reads selectedItem.
     */
    public static void setSelectedItem(int selectedPosition) {

        selectedItem = selectedPosition;
        dialog.dismiss();

    }
    /**
     * Rebuilds the full list with GetStudentDets(0) and gives the RecyclerView a new adapter and
     * layout manager. A null or empty result only shows a message, and studentListAdapter keeps
     * whatever it held from an earlier dialog.
     */
    private void loadStudentsData() {
        try {
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
            lables = authSqliteOperations.GetStudentDets(0);
            studentDetsTemp = null;

            if (lables != null) {

                if (lables.size() > 0) {
                    studentListAdapter = new StudentListAdapter(getApplicationContext(), lables);
                    recyclerView_add_suggestion.setAdapter(studentListAdapter);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerView_add_suggestion.setLayoutManager(mLayoutManager);
                    recyclerView_add_suggestion.setItemAnimator(new DefaultItemAnimator());
                    recyclerView_add_suggestion.setHasFixedSize(true);

                } else {
                    Utility.showErrorMessage(this, "Students not found, please contact to the school admin", Toast.LENGTH_SHORT);
                }
            } else {
                Utility.showErrorMessage(this, "Students not found, please contact to the school admin", Toast.LENGTH_SHORT);
            }

        } catch (Exception ee) {
            Log.e(TAG, "loadTeachersData: ", ee);
            Utility.showErrorMessage(this, ee.getMessage(), Toast.LENGTH_SHORT);
        }
    }
    /**
     * Case-insensitive substring match of each name in lables. Example with Asha, Ravi and Sara:
     * "a" matches all three, "ra" matches Ravi and Sara, and "zz" matches none. With no match, the
     * adapter keeps its previous rows and studentDetsTemp keeps pointing at them. Empty text
     * matches every name. Nothing happens until loadStudentsData() has created an adapter.
     */
    private void loadStudentsData(String searchText) {
        try {
            if (studentListAdapter != null) {


                List<StudentDet> matches = new ArrayList<>();

                for(StudentDet studentDet: lables){
                    if(studentDet.getStudentname().toLowerCase().contains(searchText.toLowerCase())){
                        matches.add(studentDet);
                    }
                }

                if (matches.size() > 0) {
                    studentDetsTemp = matches;
                    // Reuses the existing adapter instead of creating a new one, so the rows on
                    // screen and studentDetsTemp hold the same matches.
                    studentListAdapter.addItems(studentDetsTemp);
                }
            }
        } catch (Exception ee) {
            Log.e(TAG, "loadTeachersData: ", ee);
            Utility.showErrorMessage(this, ee.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
