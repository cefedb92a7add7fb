/*
 * Listens for four TV hot-key broadcasts (picture mode, sound mode, aspect ratio and sleep) and
 * turns each into message code 0 to 3 for a handler on its own thread. The first press of a key
 * shows a small system overlay with the current value. Further presses while that overlay is up
 * step to the next value and apply it through the TV managers. Showing one overlay removes any
 * other, and every show or step moves message 4 to five seconds ahead; message 4 removes all
 * overlays and clears the shown flags. A sleep choice also starts message 5, which lowers the
 * minutes left once a minute.
 */
package com.telteren.tv.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.telteren.android.tv.TvAudioManager;
import com.telteren.android.tv.TvPictureManager;
import com.telteren.android.tv.TvTimerManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumPictureMode;
import com.telteren.android.tvapi.common.vo.EnumSleepTimeState;
import com.telteren.android.tvapi.common.vo.EnumVideoArcType;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.common.vo.VideoInfo;

/**
 * A started service only; it sets up its receiver and handler thread in onCreate and takes them
 * down in onDestroy.
 */
public class HotKeyService extends Service {

    /**
     * Assigned at the end of onCreate; the handler reads resources, the inflater, the window
     * manager and the content resolver through it.
     */
    private Context mContext = null;

    /**
     * The handler is bound to this thread's looper, so message handling runs off the main thread,
     * one message at a time, in the order messages fall due.
     */
    private HandlerThread mThread = null;
    private HotKeyHandler mHandler = null;
    private HotKeyReceiver mReceiver = null;
    /**
     * Fetched the first time code 0 to 3 is handled. Case 4 and removeOtherViews touch it only
     * when a shown flag is set, and a flag is set only after an addView through it.
     */
    private WindowManager mWindowManager = null;

    //PictureMode Variable
    private boolean mIsPicModeShowed = false;
    /**
     * The view is inflated again on each first press and kept while shown. mPicModeIdx is both a
     * position in mPicModeVals and an EnumPictureMode ordinal.
     */
    private View mPicModeView = null;
    private String[] mPicModeVals = null;
    private int mPicModeIdx;

    //SoundMode Variable
    private boolean mIsSoundModeShowed = false;
    /**
     * mSoundModeIdx holds the int used by TvAudioManager's sound mode calls, and the code also
     * uses it directly as a position in mSoundModeVals.
     */
    private View mSoundModeView = null;
    private String[] mSoundModeVals = null;
    private int mSoundModeIdx;

    //ZoomMode Variable
    private boolean mIsZoomModeShowed = false;
    /**
     * mZoomModeVals is rebuilt on every aspect-ratio press from the filtered list. mZoomModeIdx
     * holds the raw EnumVideoArcType ordinal that is read when the overlay first opens.
     */
    private View mZoomModeView = null;
    private String[] mZoomModeVals = null;
    private int mZoomModeIdx;
    /**
     * Position in the filtered aspect-ratio list, not an EnumVideoArcType ordinal. It is kept
     * between presses and is only translated through arcOrdinals when applied.
     */
    private int mZoomModeTemp = 0;

    //SleepMode Variable
    private boolean mIsSleepModeShowed = false;
    /**
     * mSleepModeIdx indexes mSleepModeVals, EnumSleepTimeState.values() and mSleepMinutes all at
     * once.
     */
    private View mSleepModeView = null;
    private String[] mSleepModeVals = null;
    private int mSleepModeIdx;
    /**
     * Set from mSleepMinutes when the sleep choice changes, then lowered by message 5 once a
     * minute. While it is above 0, a first press shows the count instead of the mode name.
     */
    private int mSleepLeftMinutes = 0;
    /**
     * Minutes per sleep choice, looked up by mSleepModeIdx. For example, index 4 gives 60 and
     * index 0 gives 0. With 0, the first tick takes the count to -1 and no further tick is
     * scheduled.
     */
    private int mSleepMinutes[] = { 0, 10, 20, 30, 60, 90, 120, 180, 240};

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but can't bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i("HotKeyService", "= onCreate =");

        // Each action here matches one branch in HotKeyReceiver.onReceive. An action added here
        // does nothing unless a branch and a handler case are added for it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.telteren.android.intent.action.PICTURE_MODE_BUTTON");
        filter.addAction("com.telteren.android.intent.action.SOUND_MODE_BUTTON");
        filter.addAction("com.telteren.android.intent.action.ASPECT_RATIO_BUTTON");
        filter.addAction("com.telteren.android.intent.action.SLEEP_BUTTON");

        // start() must run before getLooper(), which returns null for a thread that has not
        // started.
        mThread = new HandlerThread("HotKeyThread");
        mThread.start();

        mHandler = new HotKeyHandler(mThread.getLooper());
        mReceiver = new HotKeyReceiver();

        // Registered only after mHandler exists, so any broadcast that reaches onReceive finds a
        // handler to post to.
        this.registerReceiver(mReceiver, filter);

        mContext = this;
    } // end onCreate

    @Override
    public void onDestroy() {

        // Unregistering first stops new key messages from being queued while teardown proceeds.
        unregisterReceiver(mReceiver);
        // Removes any shown overlay, then ends the hot-key thread.
        mHandler.sendEmptyMessage(4);
        // quitSafely still runs the messages already due, including the message 4 just sent. It
        // drops delayed ones, such as a pending hide or a sleep tick.
        mThread.quitSafely();

        super.onDestroy();
    } // end onDestroy

    /**
     * Runs on the main thread and only posts message codes, so overlay state is only ever changed
     * on the hot-key thread.
     */
    private class HotKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.i("HotKeyService", "= onReceive =");

            // Removing any message of the same code still waiting first means that a burst of
            // presses arriving before the handler runs counts as one step.
            if (intent.getAction().equals("com.telteren.android.intent.action.PICTURE_MODE_BUTTON")) {
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessage(0);
            } else if (intent.getAction().equals("com.telteren.android.intent.action.SOUND_MODE_BUTTON")) {
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessage(1);
            } else if (intent.getAction().equals("com.telteren.android.intent.action.ASPECT_RATIO_BUTTON")) {
                mHandler.removeMessages(2);
                mHandler.sendEmptyMessage(2);
            } else if (intent.getAction().equals("com.telteren.android.intent.action.SLEEP_BUTTON")) {
                mHandler.removeMessages(3);
                mHandler.sendEmptyMessage(3);
            }
        } // end onReceive
    } // end HotKeyReceiver

    /**
     * Codes 0 to 3 are the four keys, 4 removes every overlay and 5 is one sleep-countdown tick.
     */
    private class HotKeyHandler extends Handler {

        public HotKeyHandler(Looper looper) {
            super(looper);
        } // end HotKeyHandler

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

                // The string array, inflater and layout parameters are built again on every press
                // of this key, even when only the text changes.
                case 0:
                    mPicModeVals = mContext.getResources().getStringArray(17236026);
                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // A 500 by 200 system-overlay window. The same freshly built parameters are
                    // passed to addView on a first press and to updateViewLayout on later presses.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(500,
                            200);
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    if (mWindowManager == null)
                        mWindowManager = (WindowManager) mContext
                                .getSystemService(Context.WINDOW_SERVICE);

                    // A first press only shows the current mode. Only a press while the overlay is
                    // already showing changes the picture mode.
                    if ( mIsPicModeShowed == false) {

                        mPicModeView = inflater.inflate(17367224, null);

                        // The ordinal of the current EnumPictureMode is used directly as an index
                        // into the string array, so the array's order has to follow the enum's.
                        mPicModeIdx = TvPictureManager.getInstance().getPictureModeIdx().ordinal();
                        TextView text = (TextView) mPicModeView.findViewById(16909378);
                        text.setText(mPicModeVals[mPicModeIdx]);

                        // The new overlay is added before removeOtherViews runs. Passing msg.what
                        // keeps this overlay, because that method skips the code it is given.
                        mWindowManager.addView(mPicModeView, layoutParams);

                        removeOtherViews(msg.what);

                        mIsPicModeShowed = true;
                        // Dropping the pending hide and sending a new one keeps the overlay up for
                        // five seconds after the latest press.
                        removeMessages(4);
                        sendEmptyMessageDelayed(4, 5000);
                    } else {
                        // Wraps around the list. For example, with 5 names and the index at 4, the
                        // next press sets it to 0.
                        if (mPicModeIdx < (mPicModeVals.length - 1)) {
                            mPicModeIdx += 1;
                        } else {
                            mPicModeIdx = 0;
                        }
                        TextView text = (TextView) mPicModeView.findViewById(16909378);
                        text.setText(mPicModeVals[mPicModeIdx]);

                        // The same index picks the enum constant, so the list can't be longer than
                        // EnumPictureMode without the lookup failing.
                        TvPictureManager.getInstance().setPictureModeIdx(EnumPictureMode.values()[mPicModeIdx]);

                        mWindowManager.updateViewLayout(mPicModeView, layoutParams);

                        removeMessages(4);
                        sendEmptyMessageDelayed(4, 5000);
                    }
                    break;

                case 1:
                    mSoundModeVals = mContext.getResources().getStringArray(17236024);
                    inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layoutParams = new WindowManager.LayoutParams(500, 200);
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    if (mWindowManager == null)
                        mWindowManager = (WindowManager) mContext
                                .getSystemService(Context.WINDOW_SERVICE);

                    if (mIsSoundModeShowed == false) {
                        mSoundModeView = inflater.inflate(17367226, null);

                        // The int from getAudioSoundMode is shown by position in the sound-mode
                        // string array, and the same int is written back on later presses.
                        mSoundModeIdx = TvAudioManager.getInstance().getAudioSoundMode();

                        TextView text = (TextView) mSoundModeView.findViewById(16909380);
                        text.setText(mSoundModeVals[mSoundModeIdx]);

                        mWindowManager.addView(mSoundModeView, layoutParams);

                        removeOtherViews(msg.what);

                        mIsSoundModeShowed = true;
                        removeMessages(4);
                        sendEmptyMessageDelayed(4, 5000);
                    } else {
                        // Cycles like the picture case. For example, with 4 names, index 3 goes to
                        // 0.
                        if (mSoundModeIdx < (mSoundModeVals.length - 1)) {
                            mSoundModeIdx += 1;
                        } else {
                            mSoundModeIdx = 0;
                        }
                        TextView text = (TextView) mSoundModeView.findViewById(16909380);
                        text.setText(mSoundModeVals[mSoundModeIdx]);

                        TvAudioManager.getInstance().setAudioSoundMode(mSoundModeIdx);

                        mWindowManager.updateViewLayout(mSoundModeView, layoutParams);

                        removeMessages(4);
                        sendEmptyMessageDelayed(4, 5000);
                    }
                    break;

                // Aspect ratio builds a filtered list of choices on every press. It then shows or
                // steps within that list and maps the chosen position back to an EnumVideoArcType.
                case 2:
                    boolean isZoomEnable = false;
                    try {
                        // If the call throws, isZoomEnable stays false and the key is treated as
                        // unsupported.
                        isZoomEnable = TvManager.getInstance().getPictureManager().isSupportedZoom();
                    } catch (TvCommonException e1) {
                        e1.printStackTrace();
                    }
                    if(isZoomEnable == false) {
                        //zoom not supported
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Unsupported Now", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Returns before touching any overlay, so an overlay already shown keeps
                        // its text and its pending hide.
                        return;
                    }
                    // Entries are indexed by EnumVideoArcType ordinal. Setting an entry to null
                    // removes that ratio from the choices offered.
                    String[] arc_tmp_vals = mContext.getResources().getStringArray(17236025);
                    // arrLength must end up equal to the number of non-null entries left in
                    // arc_tmp_vals. Each branch lowers it by exactly the number of entries it
                    // nulls.
                    int arrLength = arc_tmp_vals.length;
                    // These defaults stay in place if a TV query throws. With bIsSignalStable
                    // false, later presses on DTV or HDMI sources are then ignored.
                    TvOsType.EnumInputSource currInputSrc = TvOsType.EnumInputSource.E_INPUT_SOURCE_NONE;
                    boolean bIsSignalStable = false;
                    try {
                        currInputSrc = TvManager.getInstance().getCurrentInputSource();
                        VideoInfo videoInfo = TvManager.getInstance().getPlayerManager().getVideoInfo();
                        boolean is4K2KVideo = TvManager.getInstance().getPlayerManager().isHdmiMode();
                        bIsSignalStable = TvManager.getInstance().getPlayerManager().isSignalStable();
                        EnumVideoArcType enumVideoArc = TvManager.getInstance().getPictureManager().getAspectRatio();
                        int bIsPcMode = 0;
                        // Reads the per-source user settings row for the current input, and takes
                        // bIsPcMode from its first row. bIsPcMode stays 0 when there is no row.
                        Cursor cursor = mContext.getContentResolver().query(Uri.parse("content://mstar.tv.usersetting/videosetting/inputsrc/" + currInputSrc.ordinal()), null, null, null, null);
                        if (cursor.moveToFirst()) {
                            bIsPcMode = cursor.getInt(cursor.getColumnIndex("bIsPcMode"));
                        }
                        cursor.close();

                        // The branches are tested in order, and only the first match filters the
                        // list. Game mode removes eight named ratios whatever the source.
                        EnumPictureMode pictureMode = TvPictureManager.getInstance().getPictureModeIdx();
                        if (pictureMode == EnumPictureMode.PICTURE_GAME) {
                            arc_tmp_vals[EnumVideoArcType.E_DEFAULT.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_4x3.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_AUTO.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_Panorama.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_Zoom1.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_Zoom2.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_14x9.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_AR_DotByDot.ordinal()] = null;
                            arrLength = arrLength - 8;
                        } else if ((pictureMode == EnumPictureMode.PICTURE_AUTO)
                                && (currInputSrc == TvOsType.EnumInputSource.E_INPUT_SOURCE_VGA)) {
                            arc_tmp_vals[EnumVideoArcType.E_DEFAULT.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_JustScan.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_AUTO.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_Panorama.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_Zoom1.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_Zoom2.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_14x9.ordinal()] = null;
                            // When the current ratio is Dot-by-Dot and the source is in PC mode,
                            // Dot-by-Dot is the named ratio kept, and 4:3 and 16:9 go, for nine
                            // nulls. Otherwise Dot-by-Dot goes and 4:3 and 16:9 stay, for eight.
                            if ( (enumVideoArc == EnumVideoArcType.E_AR_DotByDot)
                                && (bIsPcMode != 0)) {
                                arc_tmp_vals[EnumVideoArcType.E_4x3.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_16x9.ordinal()] = null;
                                arrLength = arrLength - 9;
                            } else {
                                arc_tmp_vals[EnumVideoArcType.E_AR_DotByDot.ordinal()] = null;
                                arrLength = arrLength - 8;
                            }
                        } else if ( (pictureMode == EnumPictureMode.PICTURE_AUTO)
                                && (currInputSrc.ordinal() >= TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal())
                                && (currInputSrc.ordinal() < TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI_MAX.ordinal())
                                && is4K2KVideo
                                && (bIsPcMode != 0)) {
                            arc_tmp_vals[EnumVideoArcType.E_DEFAULT.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_JustScan.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_AUTO.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_Panorama.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_Zoom1.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_Zoom2.ordinal()] = null;
                            arc_tmp_vals[EnumVideoArcType.E_14x9.ordinal()] = null;
                            // Comparing ordinals gives the same result as comparing the enum
                            // constants directly.
                            if (enumVideoArc.ordinal() == EnumVideoArcType.E_AR_DotByDot.ordinal()) {
                                arc_tmp_vals[EnumVideoArcType.E_4x3.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_16x9.ordinal()] = null;
                                arrLength = arrLength - 9;
                            } else {
                                arc_tmp_vals[EnumVideoArcType.E_AR_DotByDot.ordinal()] = null;
                                arrLength = arrLength - 8;
                            }
                        } else if ( (pictureMode == EnumPictureMode.PICTURE_PC)
                                && (currInputSrc.ordinal() == TvOsType.EnumInputSource.E_INPUT_SOURCE_VGA.ordinal())) {
                                arc_tmp_vals[EnumVideoArcType.E_DEFAULT.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_JustScan.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_AUTO.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_Panorama.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_Zoom1.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_Zoom2.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_14x9.ordinal()] = null;
                                if (enumVideoArc.ordinal() == EnumVideoArcType.E_AR_DotByDot.ordinal()) {
                                    arc_tmp_vals[EnumVideoArcType.E_4x3.ordinal()] = null;
                                    arc_tmp_vals[EnumVideoArcType.E_16x9.ordinal()] = null;
                                    arrLength = arrLength - 9;
                                } else {
                                    arc_tmp_vals[EnumVideoArcType.E_AR_DotByDot.ordinal()] = null;
                                    arrLength = arrLength - 8;
                                }
                        } else if ( (pictureMode == EnumPictureMode.PICTURE_PC)
                                && (currInputSrc.ordinal() >= TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal())
                                && (currInputSrc.ordinal() < TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI_MAX.ordinal())
                                && is4K2KVideo) {
                                arc_tmp_vals[EnumVideoArcType.E_DEFAULT.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_JustScan.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_AUTO.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_Panorama.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_Zoom1.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_Zoom2.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_14x9.ordinal()] = null;
                                if (enumVideoArc.ordinal() == EnumVideoArcType.E_AR_DotByDot.ordinal()) {
                                    arc_tmp_vals[EnumVideoArcType.E_4x3.ordinal()] = null;
                                    arc_tmp_vals[EnumVideoArcType.E_16x9.ordinal()] = null;
                                    arrLength = arrLength - 9;
                                } else {
                                    arc_tmp_vals[EnumVideoArcType.E_AR_DotByDot.ordinal()] = null;
                                    arrLength = arrLength - 8;
                                }
                        } else {
                            // In the fallback branch the three checks add up, so one source can
                            // lose ratios in several of them.
                            if ((videoInfo.getScanType() == VideoInfo.EnumScanType.E_INTERLACED)
                                || (currInputSrc == TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR)
                                || (currInputSrc == TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR2)
                                || (currInputSrc == TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR3)) {
                                arc_tmp_vals[IDatabaseDesk.EnumAspectRatioType.E_DotByDot.ordinal()] = null;
                                arrLength--;
                            }
                            // Matches DVI, VGA or an HDMI-range source with is4K2KVideo false. For
                            // example, a progressive DVI source whose current ratio is 4:3 loses
                            // five ratios, and it loses nine if the current ratio is Dot-by-Dot.
                            if ( ((currInputSrc.ordinal() >= TvOsType.EnumInputSource.E_INPUT_SOURCE_DVI.ordinal())
                                    && (currInputSrc.ordinal() < TvOsType.EnumInputSource.E_INPUT_SOURCE_DVI_MAX.ordinal()))
                                 || (currInputSrc.ordinal() == TvOsType.EnumInputSource.E_INPUT_SOURCE_VGA.ordinal())
                                 || ( (currInputSrc.ordinal() >= TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal() )
                                       && (currInputSrc.ordinal() < TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI_MAX.ordinal())
                                       && (!is4K2KVideo))) {
                                arc_tmp_vals[EnumVideoArcType.E_AUTO.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_JustScan.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_Panorama.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_Zoom1.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_Zoom2.ordinal()] = null;
                                arrLength = arrLength - 5;
                                if (enumVideoArc == EnumVideoArcType.E_AR_DotByDot) {
                                    arc_tmp_vals[EnumVideoArcType.E_DEFAULT.ordinal()] = null;
                                    arc_tmp_vals[EnumVideoArcType.E_4x3.ordinal()] = null;
                                    arc_tmp_vals[EnumVideoArcType.E_14x9.ordinal()] = null;
                                    arc_tmp_vals[EnumVideoArcType.E_16x9.ordinal()] = null;
                                    arrLength = arrLength - 4;
                                }
                            }
                            // Covers every source whose ordinal is at or beyond the storage
                            // source.
                            if (currInputSrc.ordinal() >= TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal()) {
                                // Dot-by-Dot may already be gone through the interlaced check above.
                                arrLength = arrLength - (arc_tmp_vals[EnumVideoArcType.E_AR_DotByDot.ordinal()] == null ? 1 : 2);
                                arc_tmp_vals[EnumVideoArcType.E_Panorama.ordinal()] = null;
                                arc_tmp_vals[EnumVideoArcType.E_AR_DotByDot.ordinal()] = null;
                            }
                        }
                    } catch (TvCommonException e) {
                        e.printStackTrace();
                    }
                    // Both arrays are sized from the counted entries, and the loop below uses
                    // arrLength as its write cursor down to 0.
                    mZoomModeVals = new String[arrLength];
                    // arcOrdinals maps each shown entry to its EnumVideoArcType ordinal
                    int[] arcOrdinals = new int[arrLength];
                    // Walks backwards and fills from the end, so the original order is kept. For
                    // example, with entries 2, 5 and 9 left and arrLength 3, slot 0 gets ordinal 2
                    // and slot 2 gets ordinal 9.
                    for (int i = arc_tmp_vals.length - 1; i >= 0; i--) {
                        // The arrLength check stops writes before index 0 if more entries are
                        // non-null than were counted.
                        if ((arc_tmp_vals[i] != null) && (arrLength > 0)) {
                            mZoomModeVals[--arrLength] = arc_tmp_vals[i];
                            arcOrdinals[arrLength] = i;
                        }
                    }
                    inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layoutParams = new WindowManager.LayoutParams(500, 200);
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    if (mWindowManager == null)
                        mWindowManager = (WindowManager) mContext
                                .getSystemService(Context.WINDOW_SERVICE);

                    // On a first press, the overlay opens at the list position of the ratio
                    // currently set.
                    if (mIsZoomModeShowed == false) {

                        mZoomModeView = inflater.inflate(17367227, null);

                        // The ratio currently set is read from TvPictureManager, but the switch
                        // reads its inputs from TvManager's picture manager.
                        mZoomModeIdx = TvPictureManager.getInstance().getVideoArc().ordinal();
                        // The scan runs from the end, so the last match it meets is the lowest
                        // matching position. If no match is found, mZoomModeTemp keeps whatever
                        // position an earlier press left.
                        for (int i = mZoomModeVals.length - 1; i >= 0; i--) {
                            if (arcOrdinals[i] == mZoomModeIdx)
                                mZoomModeTemp = i;
                        }

                        TextView text = (TextView) mZoomModeView.findViewById(16909381);
                        // Clamps a kept position that no longer fits a shorter list. For example,
                        // a stored 5 with 3 choices becomes 2.
                        if(mZoomModeTemp >= mZoomModeVals.length)
                        {
                            mZoomModeTemp = mZoomModeVals.length - 1;
                        }
                        text.setText(mZoomModeVals[mZoomModeTemp]);

                        mWindowManager.addView(mZoomModeView, layoutParams);

                        removeOtherViews(msg.what);

                        mIsZoomModeShowed = true;
                        removeMessages(4);
                        sendEmptyMessageDelayed(4, 5000);
                    } else {
                        // DTV and HDMI sources only switch while the signal is stable
                        if ( (currInputSrc == TvOsType.EnumInputSource.E_INPUT_SOURCE_DTV) ||
                             ((currInputSrc.ordinal() >= TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal() ) &&
                              (currInputSrc.ordinal() <= TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI4.ordinal())
                             )) {
                            // The press is dropped, while the overlay and its scheduled hide are
                            // left as they are.
                            if(!bIsSignalStable) {
                                return;

                            }
                        }

                        // Steps within the filtered list only. For example, with 3 choices,
                        // position 2 wraps to 0.
                        if (mZoomModeTemp < (mZoomModeVals.length - 1)) {
                            mZoomModeTemp += 1;
                        } else {
                            mZoomModeTemp = 0;
                        }
                        TextView text = (TextView) mZoomModeView.findViewById(16909381);
                        text.setText(mZoomModeVals[mZoomModeTemp]);

                        // Converts the list position back to the EnumVideoArcType ordinal through
                        // arcOrdinals.
                        TvPictureManager.getInstance().setVideoArc(EnumVideoArcType.values()[arcOrdinals[mZoomModeTemp]]);

                        // Calls updateViewLayout with the freshly built layout parameters.
                        mWindowManager.updateViewLayout(mZoomModeView, layoutParams);

                        removeMessages(4);
                        sendEmptyMessageDelayed(4, 5000);
                    }
                    break;

                case 3:
                    mSleepModeVals = mContext.getResources().getStringArray(17236023);
                    inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layoutParams = new WindowManager.LayoutParams(500, 200);
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    if (mWindowManager == null)
                        mWindowManager = (WindowManager) mContext
                                .getSystemService(Context.WINDOW_SERVICE);

                    if (mIsSleepModeShowed == false) {
                        mSleepModeView = inflater.inflate(17367225, null);

                        // The ordinal of the current sleep state is both the position of its name
                        // and the index into mSleepMinutes on later presses.
                        mSleepModeIdx = TvTimerManager.getInstance().getSleepMode().ordinal();

                        TextView text = (TextView) mSleepModeView.findViewById(16909379);
                        // Clamps the index to the last name when the sleep state's ordinal is
                        // beyond the string array.
                        if(mSleepModeIdx >= mSleepModeVals.length)
                        {
                            mSleepModeIdx = mSleepModeVals.length -1;
                        }
                        // While a countdown runs, the remaining minutes are shown instead of the
                        // mode name. For example, if 30 was chosen and 12 ticks have passed, the
                        // overlay shows "18 minutes".
                        if (mSleepLeftMinutes > 0)
                            text.setText(mSleepLeftMinutes + " minutes");
                        else
                            text.setText(mSleepModeVals[mSleepModeIdx]);

                        mWindowManager.getDefaultDisplay();

                        mWindowManager.addView(mSleepModeView, layoutParams);

                        removeOtherViews(msg.what);

                        mIsSleepModeShowed = true;
                        removeMessages(4);
                        sendEmptyMessageDelayed(4, 5000);
                    } else {
                        // On a step, the hide is rescheduled before the new value is applied,
                        // unlike the other keys.
                        removeMessages(4);
                        sendEmptyMessageDelayed(4, 5000);

                        if (mSleepModeIdx < (mSleepModeVals.length - 1)) {
                            mSleepModeIdx += 1;
                        } else {
                            mSleepModeIdx = 0;
                        }
                        TextView text = (TextView) mSleepModeView.findViewById(16909379);
                        text.setText(mSleepModeVals[mSleepModeIdx]);

                        // Applies the new sleep state, then restarts the local countdown from the
                        // table. For example, index 3 gives 30 minutes.
                        TvTimerManager.getInstance().setSleepMode(EnumSleepTimeState.values()[mSleepModeIdx]);

                        mSleepLeftMinutes = mSleepMinutes[mSleepModeIdx];
                        // Dropping the pending tick before sending a new one keeps a single
                        // countdown chain running, and its first tick falls one minute after this
                        // press.
                        removeMessages(5);
                        sendEmptyMessageDelayed(5, 60000);

                        mWindowManager.updateViewLayout(mSleepModeView, layoutParams);
                    }
                    break;

                // The flags below are cleared even if a removal throws. The next press of any key
                // then inflates and adds a fresh view, not an update.
                case 4:
                    try {
                        if (mIsPicModeShowed)
                            mWindowManager.removeView(mPicModeView);
                        if (mIsSoundModeShowed)
                            mWindowManager.removeView(mSoundModeView);
                        if (mIsZoomModeShowed)
                            mWindowManager.removeView(mZoomModeView);
                        if (mIsSleepModeShowed)
                            mWindowManager.removeView(mSleepModeView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mIsPicModeShowed = false;
                    mIsSoundModeShowed = false;
                    mIsZoomModeShowed = false;
                    mIsSleepModeShowed = false;

                    break;

                // Each tick lowers the count and schedules the next only while the count is still
                // positive. For example, 30 reaches 0 after 30 ticks, and the chain stops there.
                case 5:
                    mSleepLeftMinutes--;
                    if (mSleepLeftMinutes > 0)
                        sendEmptyMessageDelayed(5, 60000);

                    break;

                default:

                    break;

            } // end switch

        } // end handleMessage

        /**
         * Removes every shown overlay except the one for code what. Each removal has its own try,
         * and its flag is cleared whether or not removal succeeds, so a failure on one view
         * doesn't block the others.
         */
        private void removeOtherViews(int what) {
            
            if (what != 0 && mIsPicModeShowed) {
                try {
                    mWindowManager.removeView(mPicModeView);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                mIsPicModeShowed = false;
            }

            if (what != 1 && mIsSoundModeShowed) {
                try {
                    mWindowManager.removeView(mSoundModeView);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                mIsSoundModeShowed = false;
            }

            if(what != 2 && mIsZoomModeShowed) {
                try {
                    mWindowManager.removeView(mZoomModeView);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                mIsZoomModeShowed = false;
            }

            if(what != 3 && mIsSleepModeShowed) {
                try {
                    mWindowManager.removeView(mSleepModeView);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                mIsSleepModeShowed = false;
            }
        }

    } // end HotKeyHandler
} // end HotKeyService
