/*
 * Shows a chat conversation for the current teacher id and lets the user add to it. setData loads
 * stored TeacherMsg rows from ChattingWrapper into a ConversationRecyclerView. The send button
 * saves a typed message locally before sending it through ChattingService. A
 * "TEACHERMsgNotification" local broadcast, as sent by DEFirebaseMessagingService, appends
 * incoming messages. setData, the send listener and the receiver share teacherMsgs and mAdapter:
 * whichever finds no adapter creates one from the list, and the others call addItem. After each
 * change setUnreadBadge updates read counts and the MainActivity badge.
 */
package com.brinorel.desis.teacher.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.MainActivity;
import com.brinorel.desis.teacher.activities.admin.ConversationRecyclerView;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.chatting.TeacherMsg;
import com.brinorel.desis.teacher.network.ChattingService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.offdao.chatting.ChattingWrapper;
import com.brinorel.desis.teacher.utils.PrefHandler;
import com.brinorel.desis.teacher.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdminFragment extends Fragment {
    private static final String TAG = "AdminFragment";
    View view;
    private EditText text;
    private RecyclerView mRecyclerView;
    private ImageButton send;
    /**
     * Stays 0 if reading the teacher id fails; messages are then loaded, saved and sent under id
     * 0.
     */
    int teacherId = 0;
    private ConversationRecyclerView mAdapter;
    /**
     * Null until setData runs; setData, the send path and the receiver may each replace or extend
     * it.
     */
    List<TeacherMsg> teacherMsgs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_admin, container, false);
        ButterKnife.bind(this, view);
        try {
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getActivity());
            teacherId = authSqliteOperations.GetTeacherId();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: ", e);
        }
        try {
            // Registered on the view's context; onDestroyView unregisters with the same context,
            // so each created view holds one registration.
            LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(mPushNotificationReceiver,
                    new IntentFilter("TEACHERMsgNotification"));
        } catch (Exception e) {
            Log.e(TAG, "bottomListeners: ", e);
        }
        text = (EditText) view.findViewById(R.id.et_message);
        send = (ImageButton) view.findViewById(R.id.bt_send);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Called only after the layout manager is set, because setData attaches the adapter and
        // scrolls.
        setData();
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the input scrolls to the last item after 500 ms. The adapter check
                // covers an empty conversation, where setData attached no adapter.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView.getAdapter() != null) {
                            mRecyclerView.smoothScrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
                        }
                    }
                }, 500);
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty field is ignored; text of spaces only is still saved and
                // sent.
                if (!text.getText().toString().equals("")) {

                    final Date date = new Date();
                    // The list shows hh:mm a, upper-cased below (03:07 pm becomes 03:07 PM), while
                    // the row stores yyyy-MM-dd HH:mm:ss.
                    SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
                    String local_time = formatter.format(date);
                    String instance_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                    String message = text.getText().toString();
                    TeacherMsg msg = new TeacherMsg(0, message, instance_time, 1, 1, teacherId);
                    // The message is saved locally first. Only a positive row id adds it to the
                    // list and sends it; otherwise "Could not save message" is shown.
                    long row = new ChattingWrapper(view.getContext()).saveTeachermsgs(msg);
                    if (row > 0) {
                        msg.setMsgtime(local_time.toUpperCase());
                        text.setText("");
                        // No adapter means the conversation was empty when loaded, so this first
                        // message creates the list and the adapter.
                        if (mAdapter == null) {
                            if (teacherMsgs == null)
                                teacherMsgs = new ArrayList<>();
                            teacherMsgs.add(msg);
                            mAdapter = new ConversationRecyclerView(getContext(), teacherMsgs);
                            mRecyclerView.setAdapter(mAdapter);
                            setUnreadBadge(0);
                        } else {
                            mAdapter.addItem(msg);
                            mRecyclerView.smoothScrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
                            setUnreadBadge(0);
                        }
                        // Sending happens after the message is already shown. On any failure,
                        // including a server result of 0, only an error message is shown; the
                        // local row and the list entry stay.
                        ChattingService.getInstance(getContext()).SendMessage(msg.getMessageid(), msg.getMessage(), teacherId, new ApiStatusCallBack<Integer>() {
                            @Override
                            public void onSuccess(Integer data) {
                                if (data == 0) {
                                    Utility.showErrorMessage(getActivity(), "Message not sent unknown error", Toast.LENGTH_SHORT);
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                Utility.showErrorMessage(getActivity(), "Message not sent " + anError.getMessage(), Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onUnknownError(Exception e) {
                                Utility.showErrorMessage(getActivity(), "Message not sent " + e.getMessage(), Toast.LENGTH_SHORT);
                            }
                        });
                    } else {
                        Utility.showErrorMessage(getActivity(), "Could not save message", Toast.LENGTH_SHORT);
                    }
                }

            }
        });
        return view;
    }

    /**
     * Pairs with the registration in onCreateView, so a destroyed view leaves no receiver behind.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(view.getContext()).unregisterReceiver(mPushNotificationReceiver);
        super.onDestroyView();
    }

    /**
     * Loads the teacher's stored messages and attaches an adapter only when at least one exists. A
     * null result becomes an empty list. If loading throws, teacherMsgs can stay null; the size
     * check then fails into the second catch, and no adapter is attached.
     */
    public void setData() {
        try {
            ChattingWrapper _instance = new ChattingWrapper(view.getContext());
            teacherMsgs = _instance.GetTeachermsgs(teacherId);
            if (teacherMsgs == null) {
                teacherMsgs = new ArrayList<>();
                setUnreadBadge(0);
            }

        } catch (Exception e) {
            Log.e(TAG, "setData: ", e);
        }
        try {
            // An empty list leaves mAdapter null, which is why the send path and the receiver both
            // check for it.
            if (teacherMsgs.size() > 0) {
                mAdapter = new ConversationRecyclerView(getContext(), teacherMsgs);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.smoothScrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
                setUnreadBadge(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "setData: ", e);
        }

    }

    /**
     * Receiving push messages
     */

    private BroadcastReceiver mPushNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                TeacherMsg msg = intent.getParcelableExtra("teacherMsg");

                if (mAdapter == null) {
                    if (teacherMsgs == null)
                        teacherMsgs = new ArrayList<>();
                    teacherMsgs.add(msg);
                    mAdapter = new ConversationRecyclerView(getContext(), teacherMsgs);
                    mRecyclerView.setAdapter(mAdapter);
                    setUnreadBadge(0);
                } else {
                    mAdapter.addItem(msg);
                    mRecyclerView.smoothScrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
                    setUnreadBadge(0);
                }
            } catch (Exception e) {
                Log.e(TAG, "onReceive: ", e);
            }

        }
    };

    /**
     * Calls updateReadCount for the teacher only when the stored fragment index is 1 or 2. The
     * badge refresh still runs for any other index, but only when the host activity is a
     * MainActivity.
     */
    private void setUnreadBadge(int count) {
        try {
            ChattingWrapper _instance = new ChattingWrapper(view.getContext());
            int index = PrefHandler.getFrageIndex(getContext());
            if (index == 1) {
                _instance.updateReadCount(teacherId);
            } else if (index == 2) {
                _instance.updateReadCount(teacherId);
            }
            try {
                FragmentActivity mmainActivity = getActivity();
                if (mmainActivity instanceof MainActivity) {
                    ((MainActivity) mmainActivity).setChattingBadg();
                }
            } catch (Exception e) {
                Log.e(TAG, "setUnreadBadge: ", e);
            }
        } catch (Exception e) {
            Log.e(TAG, "setUnreadBadge: ", e);
        }
    }
}
