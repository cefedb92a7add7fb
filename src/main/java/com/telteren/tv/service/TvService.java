/*
 * Exposes one binder whose getters hand out the set's feature sub-services, each built on first
 * request and then kept in a field for the service's lifetime. On a start command it publishes
 * that binder to the system service manager under "tv" and starts the hot-key service. It also
 * builds the timer and common sub-services without waiting for a client. It restores the master
 * volume from the stored sound setting once the boot animation ends, and registers an observer
 * that writes later master-volume changes back to that store. Locale changes are passed on to the
 * common sub-service as its OSD language.
 */
package com.telteren.tv.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Log;

import com.telteren.android.tv.ITvAtscChannel;
import com.telteren.android.tv.ITvAudio;
import com.telteren.android.tv.ITvCa;
import com.telteren.android.tv.ITvCc;
import com.telteren.android.tv.ITvCec;
import com.telteren.android.tv.ITvChannel;
import com.telteren.android.tv.ITvCi;
import com.telteren.android.tv.ITvCommon;
import com.telteren.android.tv.ITvEpg;
import com.telteren.android.tv.ITvFactory;
import com.telteren.android.tv.ITvGinga;
import com.telteren.android.tv.ITvHbbTV;
import com.telteren.android.tv.ITvIsdbChannel;
import com.telteren.android.tv.ITvMhl;
import com.telteren.android.tv.ITvOad;
import com.telteren.android.tv.ITvParentalControl;
import com.telteren.android.tv.ITvPicture;
import com.telteren.android.tv.ITvPipPop;
import com.telteren.android.tv.ITvPvr;
import com.telteren.android.tv.ITvS3D;
import com.telteren.android.tv.ITvService;
import com.telteren.android.tv.ITvTimer;
import com.telteren.android.tv.TvPipPopManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumPipModes;
import com.telteren.android.tvapi.common.vo.TvOsType;

public class TvService extends Service {
    static boolean muteFlag = false;
    
    /**
     * Each sub-service field stays null until its getter in mBinder first runs. After that it
     * holds the one instance that every later call returns.
     */
    private TvAtscChannelService    mTvAtscChannel  = null;
    private TvAudioService          mTvAudio        = null;
    private TvCaService             mTvCa           = null;
    private TvCcService             mTvCc           = null;
    private TvCecService            mTvCec          = null;
    private TvCiService             mTvCi           = null;
    private TvChannelService        mTvChannel      = null;
    private TvCommonService         mTvCommon       = null;
    private TvEpgService            mTvEpg          = null;
    private TvFactoryService        mTvFactory      = null;
    private TvGingaService          mTvGinga        = null;
    private TvIsdbChannelService    mTvIsdbChannel  = null;
    private TvMhlService            mTvMhl          = null;
    private TvParentalControlService mTvParentalControl = null;
    private TvPictureService        mTvPicture      = null;
    private TvPipPopService         mTvPipPop       = null;
    private TvPvrService            mTvPvr          = null;
    private TvS3DService            mTvS3D          = null;
    private TvTimerService          mTvTimer        = null;
    private TvHbbTVService          mTvHbbTV        = null;
    private TvOadService             mTvOad           = null;
    /**
     * Set and registered only in onStartCommand. onDestroy relies on it being null when no
     * registration happened.
     */
    private VolumeObserver          mVolObserver    = null;

    /**
     * Stub handed to every bound client and to the service manager, so all callers share the
     * cached sub-services in the fields above.
     */
    private final ITvService.Stub mBinder = new ITvService.Stub() {

    // Every getter follows this pattern: create on first call with the application context, then
    // return the cached object. A RemoteException is declared but none of the bodies throw it.
    public ITvAtscChannel getTvAtscChannel() throws RemoteException {
        if (mTvAtscChannel == null) {
        mTvAtscChannel = new TvAtscChannelService(getApplicationContext());
        }

        return mTvAtscChannel;
    }

    public ITvAudio getTvAudio() throws RemoteException {
        if (mTvAudio == null) {
        mTvAudio = new TvAudioService(getApplicationContext());
        }

        return mTvAudio;
    }

    public ITvCa getTvCa() throws RemoteException {
        if (mTvCa == null) {
        mTvCa = new TvCaService(getApplicationContext());
        }

        return mTvCa;
    }

    public ITvCc getTvCc() throws RemoteException {
        if (mTvCc == null) {
        mTvCc = new TvCcService(getApplicationContext());
        }

        return mTvCc;
    }

    public ITvCec getTvCec() throws RemoteException {
        if (mTvCec == null) {
        mTvCec = new TvCecService(getApplicationContext());
        }

        return mTvCec;
    }

    public ITvCi getTvCi() throws RemoteException {
        if (mTvCi == null) {
        mTvCi = new TvCiService(getApplicationContext());
        }

        return mTvCi;
    }

    public ITvChannel getTvChannel() throws RemoteException {
        if (mTvChannel == null) {
		mTvChannel = new TvChannelService(getApplicationContext());
        }

        return mTvChannel;
    }

    public ITvCommon getTvCommon()
        throws RemoteException {
        if (mTvCommon == null) {
        // Unlike the other sub-services, the common one also receives this stub, so it can reach
        // the sibling getters.
        mTvCommon = new TvCommonService(getApplicationContext(), this);
        }

        return mTvCommon;
    }

    public ITvEpg getTvEpg() throws RemoteException {
        if (mTvEpg == null) {
        mTvEpg = new TvEpgService(getApplicationContext());
        }

        return mTvEpg;
    }

    public ITvFactory getTvFactory() throws RemoteException {
        if (mTvFactory == null) {
        mTvFactory = new TvFactoryService(getApplicationContext());
        }

        return mTvFactory;
    }

    public ITvGinga getTvGinga() throws RemoteException {
        if (mTvGinga == null) {
        mTvGinga = new TvGingaService(getApplicationContext());
        }

        return mTvGinga;
    }

    public ITvIsdbChannel getTvIsdbChannel() throws RemoteException {
        if (mTvIsdbChannel == null) {
        mTvIsdbChannel = new TvIsdbChannelService(getApplicationContext());
        }

        return mTvIsdbChannel;
    }

    public ITvMhl getTvMhl() throws RemoteException {
        if (mTvMhl == null) {
        // This sub-service, like the parental-control, picture and 3D ones, is built with the
        // Application object rather than getApplicationContext().
        mTvMhl = new TvMhlService(getApplication());
        }

        return mTvMhl;
    }

    public ITvParentalControl getTvParentalControl()
        throws RemoteException {
        if (mTvParentalControl == null) {
        mTvParentalControl = new TvParentalControlService(getApplication());
        }

        return mTvParentalControl;
    }

    public ITvPicture getTvPicture() throws RemoteException {
        if (mTvPicture == null) {
        mTvPicture = new TvPictureService(getApplication());
        }

        return mTvPicture;
    }

    public ITvPipPop getTvPipPop() throws RemoteException {
        if (mTvPipPop == null) {
        mTvPipPop = new TvPipPopService(getApplicationContext());
        }

        return mTvPipPop;
    }

    public ITvPvr getTvPvr() throws RemoteException {
        if (mTvPvr == null) {
        mTvPvr = new TvPvrService(getApplicationContext());
        }

        return mTvPvr;
    }

    public ITvS3D getTvS3D() throws RemoteException {
        if (mTvS3D == null) {
        mTvS3D = new TvS3DService(getApplication());
        }

        return mTvS3D;
    }

    public ITvTimer getTvTimer() throws RemoteException {
        if (mTvTimer == null) {
        mTvTimer = new TvTimerService(getApplicationContext());
        }

        return mTvTimer;
    }

    public ITvHbbTV getTvHbbTV() throws RemoteException {
        if (mTvHbbTV == null) {
        mTvHbbTV = new TvHbbTVService(getApplicationContext());
        }

        return mTvHbbTV;
    }

    public ITvOad getTvOad()
        throws RemoteException {
            if (mTvOad == null) {
                  mTvOad = new TvOadService(getApplicationContext());
            }
            return mTvOad;
    }
    public void resume() throws RemoteException {
    }
    public void shutdown() throws RemoteException {
    }


    };

    /*
     *
     * SERVICE TEMPLATE METHODS
     *
     */
    public IBinder onBind(Intent intent) {
        // Every client gets the same stub, so binding never creates new sub-service instances by
        // itself.
        return mBinder;
    }

    public void onCreate() {
        super.onCreate();
        Log.i("TvService", " = onCreate = ");
    }
    public int onStartCommand(Intent intent, int flags, int startId) {
       /*
        * this method will be called when calling
        * 'startService(Intent intent)'
        */
        int startMode;
        Log.i("TvService", " = onStartCommand = ");
        startMode = super.onStartCommand(intent, flags, startId);
        // Runs on every start command, so a repeated startService publishes the same binder under
        // "tv" again.
        ServiceManager.addService("tv", mBinder);
        // The hot-key service registers the receiver of the set's hot keys when it is created.
        startService(new Intent(this, HotKeyService.class));
        // Returns at once. The restore runs on its own thread, which may still be waiting on the
        // boot animation when this method returns.
        restoreTvVolume();
        // Guards against a repeated start command registering a second observer for the same
        // setting.
        if (mVolObserver == null) {
            mVolObserver = new TvService.VolumeObserver(getApplicationContext().getContentResolver());
            // Passing false watches only the exact master-volume URI, not any URIs below it.
            getApplicationContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.VOLUME_MASTER), false, mVolObserver);
        }
        try {
            // Builds the timer sub-service at start-up. Because the stub is local, this is a
            // direct call, and the catch only satisfies the declared exception.
            mBinder.getTvTimer();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        try {
            // Creates the common service here rather than waiting for a client, because
            // onConfigurationChanged sets the OSD language only through an existing mTvCommon.
            mBinder.getTvCommon();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        
        // Returns whatever restart mode the base Service chooses.
        return startMode;
	}
    public boolean onUnbind(Intent intent) {
       /*
        * this method will be called when calling
        * 'unbindService(ServiceConnection conn)'
        */
       Log.i("TvService", " = onUnbind = ");
       return super.onUnbind(intent);
    }
    public void onDestroy() {
        Log.i("TvService", " = onDestroy = ");
        // Undoes the registration made in onStartCommand, if the service was started.
        if (mVolObserver != null)
            getApplicationContext().getContentResolver().unregisterContentObserver(mVolObserver);
        super.onDestroy();
    }
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        String language;
        
        Log.i("TvService", " =-------onConfigurationChanged-----= ");
        // The language is the locale's language code string. That code is what the lookup on the
        // next lines matches against.
        language = newConfig.locale.getLanguage();

        Log.i("TvService","language :"+ language);

        // The result is -1 when the code matches no supported language, as the check below
        // assumes.
        int iLanguage = TvOsType.EnumLanguage.getOrdinalThroughValue(language);
        Log.i("TvService","language :"+ iLanguage);

        // The update is skipped when the common sub-service was never created. That happens if the
        // service was only bound and never started. It is also skipped for an unknown language, or
        // when the OSD language already matches, which avoids a needless write.
        if((mTvCommon!=null)&&(iLanguage!=mTvCommon.getOsdLanguage())&&(iLanguage!=-1))
        {
            mTvCommon.setOsdLanguage(iLanguage);
        }
    }
    
   /**
    * Copies the stored 0 to 100 volume into the system master volume. Because that write changes
    * VOLUME_MASTER, it can fire VolumeObserver, which then writes the value back to the store.
    */
   private void restoreTvVolume() {
        
        Thread t = new Thread() {
            @Override
            public void run() {
                int bootanimationExit;
                // wait until the boot animation has finished
                while (true) {
                    // The property reads 0, its default, until the boot animation reports it has
                    // exited. The loop therefore polls once per second with no upper limit.
                    bootanimationExit = SystemProperties.getInt("service.bootanim.exit", 0);
                    if (bootanimationExit != 0) {
						break;
                    }
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged. The loop keeps polling rather than giving
                        // up.
                        e.printStackTrace();
                    }
                }
                
                // Stays 0 when the query returns null or no rows, so a missing setting restores a
                // silent master volume.
                int vol = 0;
                Cursor c = getContentResolver().query(Uri.parse("content://mstar.tv.usersetting/soundsetting"), 
                                                            null, null, null, null);
                // Only the first row of the sound-setting table is read.
                if (null != c && c.moveToFirst()) {
                    vol = c.getInt(c.getColumnIndex("Volume"));
                }
                if (null != c) c.close();
                
                Log.d("TvService", "restoreTvVolume get from usersetting.db vol = " + vol);

                AudioManager audioManager = (AudioManager)TvService.this.getSystemService(Context.AUDIO_SERVICE);        
                if (audioManager != null) {
                    Log.d("TvService", "restoreTvVolume = " + vol);
                    // Scales the stored integer to the system's 0.0 to 1.0 float. For example, 50
                    // becomes 0.5 and 100 becomes 1.0. The write happens only when the audio
                    // service is available.
                    Settings.System.putFloat(getContentResolver(), Settings.System.VOLUME_MASTER, vol / 100f);
                }
            }
        };
        t.start();
    }
	
    /**
     * Keeps the stored sound setting in step with the system master volume. It is the reverse of
     * restoreTvVolume.
     */
    private class VolumeObserver extends ContentObserver {

        private ContentResolver mResolver = null;
        public VolumeObserver(ContentResolver resolver) {
            // The Handler binds to the looper of the creating thread. That is the thread running
            // onStartCommand, so onChange is delivered there.
            super(new Handler());
            mResolver = resolver;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Locks on the observer itself, so overlapping onChange calls on this instance run one
            // at a time.
            synchronized (this) {
                Log.d("TvService", "VolumeObserver onChange");
                float masterVolume;
                // A default of -1 marks a missing or unreadable setting. The check below relies on
                // this, because valid volumes are never negative.
                masterVolume = Settings.System.getFloat(mResolver, Settings.System.VOLUME_MASTER, -1f);
                
                if (masterVolume < 0) return; //fail to get volume

                // Scales the 0.0 to 1.0 setting to the 0 to 100 stored value, rounding to the
                // nearest whole number. For example, 0.5 gives 50 and 0.259 gives 26.
                int vol = Math.round(masterVolume*100);
        
                ContentValues values = new ContentValues();
                values.put("Volume", vol);

                Log.i("TvService", "\n-->update volume db = " + vol);

                // The headphone volume is synced only while picture-in-picture is off. In any PIP
                // mode, only Volume is updated.
                EnumPipModes pipMode = TvPipPopManager.getInstance().getPipMode();
                if (EnumPipModes.E_PIP_MODE_OFF == pipMode) {
                    Log.d("TvService", "E_PIP_MODE_OFF sync Volume & HPVolume");
                    values.put("HPVolume", vol);
                }
                
                // With no selection, the update applies to every row of the sound-setting table.
                mResolver.update(Uri.parse("content://mstar.tv.usersetting/soundsetting"), values, null, null);

                try {
                    // After the content-provider write, the TV database is flagged dirty through
                    // the TV manager using the fixed code shown. A failure there is only logged,
                    // and the volume update already made is kept.
                    TvManager.getInstance().getDatabaseManager().setDatabaseDirtyByApplication((short)23);
                } catch (TvCommonException e) {
                    e.printStackTrace();
                }
                
            }
            
          }
        }
}
