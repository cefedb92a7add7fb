/*
 * Shows a countdown dialog ahead of a TV timer event and, when the countdown reaches zero or the
 * user picks yes, switches input toward DTV and hands control to the player's root activity.
 * onCreate registers two TvTimerManager listeners and dismiss unregisters them, so they live only
 * while the dialog is open. EPG countdown events refresh the remaining-time label, and the no
 * option cancels the timer event and closes the dialog. The switch runs on a worker thread that
 * posts to dismissHandler first to show a wait layout and last to dismiss and start the root
 * activity.
 */
package com.telteren.tv.ui;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telteren.android.tv.TvCommonManager;
import com.telteren.android.tv.TvTimerManager;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.tv.service.R;

import java.util.List;

/**
 * Registers itself as its own dismiss listener in the constructor, so onDismiss clears the showing
 * flag as well as the overridden dismiss does.
 */
public class CountDownTimerDialog extends AlertDialog implements DialogInterface.OnDismissListener {
    /**
     * Static and public, so one value is shared by every instance. It is set true in show and
     * false in both dismiss and onDismiss.
     */
    public static boolean isCountDownTimerDialogShowing = false;

    private TextView leftTimeText;

    private LinearLayout leftTimeLinear;
    private LinearLayout chooseLinear;
    private LinearLayout chooseLinear_yes;
    private LinearLayout chooseLinear_no;

    private Context context;
    private Intent targetIntent;
    /**
     * Set on the first call to gotoRootActivityForPVRRecord and never reset in this class, so an
     * instance stays marked even after it is dismissed.
     */
    private boolean isRootActivityActive = false;
    /**
     * Kept so dismiss can unregister the exact listener objects that onCreate registered. Both
     * fields are nulled afterward, so a second dismiss passes null to the unregister calls.
     */
    private TvTimerManager.OnCountdownEventListener mCountdownEventListener = null;
    private TvTimerManager.OnEpgTimerEventListener mEpgTimerEventListener = null;

    // Leading times (in seconds) added to the RTC clock when cancelling the EPG timer event
    private final int EPGTIMER_COUNTDOWN_LEADING_TIME_S = 15;
    private final int EPGTIMER_RECORDER_LEADING_TIME_S = 8;
    /**
     * Written by both listeners, but only the EPG countdown path also shows it in leftTimeText.
     */
    private int leftTimeValue = 0;

    /**
     * Message codes for dismissHandler. CHANGE_CONTENT swaps in the wait layout, and
     * DISMISS_DIALOG closes the dialog and launches the root activity.
     */
    private final int CHANGE_CONTENT = 1;
    private final int DISMISS_DIALOG = 2;

    public CountDownTimerDialog(Context context) {
        super(context);
        this.context = context;
        setOnDismissListener(this);
    }

    public void show() {
        super.show();
        isCountDownTimerDialogShowing = true;
    };

    public void dismiss() {
        TvTimerManager.getInstance().unregisterOnCountdownEventListener(mCountdownEventListener);
        mCountdownEventListener = null;
        TvTimerManager.getInstance().unregisterOnEpgTimerEventListener(mEpgTimerEventListener);
        mEpgTimerEventListener = null;
        super.dismiss();
        isCountDownTimerDialogShowing = false;
    };

    /**
     * Views are bound before the listeners are registered, because the EPG listener writes to
     * leftTimeText as soon as events arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("CountDownTimerDialog", "&&&&&&&&&&______________onCreate______________");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.countdowntimer);
        findViews();
        setOnClickListeners();
        mCountdownEventListener = new CountdownEventListener();
        TvTimerManager.getInstance().registerOnCountdownEventListener(mCountdownEventListener);
        mEpgTimerEventListener = new EpgTimerEventListener();
        TvTimerManager.getInstance().registerOnEpgTimerEventListener(mEpgTimerEventListener);
    }

    /**
     * Replaces the whole content view with the wait-tip layout while the switch runs. It runs on
     * dismissHandler's thread, not on the worker thread.
     */
    private void setTipToWait() {
        setContentView(R.layout.big_tip);
    }

    /**
     * Initial focus goes to the no option, so confirming without moving focus cancels the timer
     * instead of starting the switch. The time row is made unfocusable so focus cannot land on it.
     */
    private void findViews() {
        leftTimeText = (TextView)findViewById(R.id.textview_left_time_val);
        leftTimeLinear = (LinearLayout)findViewById(R.id.linearlayout_left_time);
        chooseLinear = (LinearLayout)findViewById(R.id.linearlayout_left_time_choosen);
        chooseLinear_yes = (LinearLayout)findViewById(R.id.linearlayout_left_time_choosen_yes);
        chooseLinear_no = (LinearLayout)findViewById(R.id.linearlayout_left_time_choosen_no);
        chooseLinear_no.requestFocus();
        leftTimeLinear.setFocusable(false);
    }

    private void setOnClickListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The branch is picked from the id of the view holding focus rather than from v.
            	// Any other id falls through with no action.
            	int currentid = CountDownTimerDialog.this.getCurrentFocus().getId();
                 switch (currentid) {

                     case R.id.linearlayout_left_time_choosen_yes:
                     System.out.println("\n>>>execEpgTimerAction");
                     gotoRootActivityForPVRRecord();
                     
                     break;
                     case R.id.linearlayout_left_time_choosen_no:
                     // Cancels at the RTC clock plus both leading times. For example, a clock of
                     // 1000 gives 1000 + 15 + 8 = 1023.
                     int currTime = TvTimerManager.getInstance().getRtcClock();
                     TvTimerManager.getInstance().cancelEpgTimerEvent(
                     currTime + EPGTIMER_COUNTDOWN_LEADING_TIME_S + EPGTIMER_RECORDER_LEADING_TIME_S,
                     false);
                     CountDownTimerDialog.this.dismiss();
                     break;
                 }
             }
        };

        chooseLinear_yes.setOnClickListener(listener);
        chooseLinear_no.setOnClickListener(listener);
    }

    /**
     * changeInputSource can block for two seconds in executePreviousTask, so it runs on a new
     * thread and stays off the thread that delivered the click or event. The UI steps return
     * through dismissHandler in order: first the wait tip, then dismiss and launch.
     */
    private void gotoRootActivityForPVRRecord() {
      // Runs once: a later zero countdown or a second "yes" starts no second switch.
      if (isRootActivityActive) return;
      isRootActivityActive = true;
      try {
          new Thread() {  
              public void run() { 
                  dismissHandler.sendEmptyMessage(CHANGE_CONTENT); 
                  changeInputSource();
                  dismissHandler.sendEmptyMessage(DISMISS_DIALOG); 
              } 

          }.start();   
    } catch(Exception ex) { 
        ex.printStackTrace(); 
    } 
    }
    
    /**
     * Reads the second of up to two running tasks. If that task's top activity is in the
     * media-player package checked below and its class name contains VideoPlayerActivity, isPlayMM
     * is set and the DTV step is skipped.
     */
    private void changeInputSource(){
        Log.e("CountDownTimerDialog", "changeInputSource");
        TvCommonManager tvCommonManager = TvCommonManager.getInstance();
        boolean isPlayMM=false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(2);
        int currentTvInputSource = tvCommonManager.getCurrentTvInputSource();
        if(list.size()>1){
            ComponentName cn = list.get(1).topActivity;       
            String packageName = cn.getPackageName();
            Log.i("CountDownTimerDialog", "***top activity package=" + packageName);
            Log.i("CountDownTimerDialog", "***top activity class=" + cn.getClassName());
            if(packageName.equals("com.jrm.localmm")){
                if(cn.getClassName().contains("VideoPlayerActivity")){
                    isPlayMM = true;
                }
            }
        }
        
        // Any source whose ordinal is at or after the storage source counts as storage. The
        // broadcast asks to switch away from it, with epgPara 1 when the video player was found.
        // executePreviousTask then prepares the tagged intent and waits.
        if(currentTvInputSource>=TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal()){
            Log.e("CountDownTimerDialog", " >= TvCommonManager.INPUT_SOURCE_STORAGE");
            Intent source_switch_from_storage = new Intent("source.switch.from.storage");
            if(isPlayMM){
                source_switch_from_storage.putExtra("epgPara", 1);
            }
            context.sendBroadcast(source_switch_from_storage);
            executePreviousTask();

        }
         
        // When the video player was found, neither the DTV switch nor execEpgTimerAction runs
        // here. Otherwise the source is forced to DTV if needed, and then the timer action runs.
        if(!isPlayMM){//not playing media player
            
             if(currentTvInputSource!=TvOsType.EnumInputSource.E_INPUT_SOURCE_DTV.ordinal()){//not playing source TV
                 TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_DTV.ordinal());
             }
             TvTimerManager.getInstance().execEpgTimerAction();
         }
    }
    
    /**
     * Only stores the tagged intent in targetIntent for dismissHandler to start; it does not start
     * it. The two-second sleep delays the DISMISS_DIALOG message, so the launch comes at least two
     * seconds after the broadcast.
     */
    private void executePreviousTask(){
        Log.e("CountDownTimerDialog", "executePreviousTask");
        targetIntent = new Intent("com.telteren.tv.tvplayer.ui.intent.action.RootActivity");
        targetIntent.putExtra("task_tag", "input_source_changed");
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        isCountDownTimerDialogShowing = false;
    }

    private class EpgTimerEventListener implements TvTimerManager.OnEpgTimerEventListener {

        /**
         * Only event code 8 is handled; other codes are still reported as handled by returning
         * true. For code 8, an arg1 of 12 shows "12S", 0 starts the switch, and a negative value
         * only updates leftTimeValue.
         */
        @Override
        public boolean onEpgTimerEvent(int what, int arg1, int arg2) {
            switch (what) {
                case 8: // EPG timer countdown
                    Log.d("CountDownTimerDialog", "&&&&&&&&&&______________EV_EPGTIMER_COUNTDOWN");
                    leftTimeValue = arg1;
                    if (leftTimeValue > 0) {
                        leftTimeText.setText(leftTimeValue + "S");
                        leftTimeText.invalidate();
                    } else if(leftTimeValue == 0){
                        Log.d("CountDownTimerDialog", "leftTimeValue==0 >>>>>>>>>>>>>>>execEpgTimerAction ");
                        gotoRootActivityForPVRRecord();
                    }
                    break;
            }

            return true;
        }
    }

    /**
     * Only records the remaining time: codes 1 and 2 copy arg1, and codes 0 and 3 reset it to
     * zero. Nothing is shown and no switch starts from these events, and other codes leave the
     * value unchanged.
     */
    private class CountdownEventListener implements TvTimerManager.OnCountdownEventListener {

        @Override
        public boolean onCountdownEvent(int what, int arg1, int arg2) {
            switch (what) {
                case 1:
                case 2:
                    leftTimeValue = arg1;
                    break;
                case 0:
                case 3:
                    leftTimeValue = 0;
            }

            return true;
        }
    }
    
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the dialog. Messages from the worker thread are handled there in the order they
     * were sent.
     */
    private Handler dismissHandler = new Handler(){
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
            case CHANGE_CONTENT:
                CountDownTimerDialog.this.setTipToWait();
                break;
            case DISMISS_DIALOG:
                CountDownTimerDialog.this.dismiss();
                // Leaving a storage source prepared the intent with its task tag already.
                if (CountDownTimerDialog.this.targetIntent == null) {
                    CountDownTimerDialog.this.targetIntent = new Intent("com.telteren.tv.tvplayer.ui.intent.action.RootActivity");
                    CountDownTimerDialog.this.targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Starts either the tagged intent from executePreviousTask or the plain one built
                // above. Both carry FLAG_ACTIVITY_NEW_TASK, which lets the start work from a
                // non-activity context.
                context.startActivity(CountDownTimerDialog.this.targetIntent);                
                break;
            }
        }
    };
}
