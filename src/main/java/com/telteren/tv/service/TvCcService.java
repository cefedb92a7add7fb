/*
 * Exposes closed-caption control over a binder interface by forwarding player calls to the native
 * player manager and persisting caption settings through DatabaseDesk. Native TvCommonException
 * failures never reach the client: each is printed and replaced by a fallback value such as false
 * or -1. Caption modes exist in two numberings: the stored or native one and the Android-facing
 * one. getClosedCaptionMode and setClosedCaptionMode convert between them with the two private
 * converters. Which table applies, and which stored field is read or written, depends on whether
 * support module 5 or 6 is reported and, for module 6, on the current input source.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.telteren.android.tv.ITvCc;
import com.telteren.android.tv.TvCommonManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.CCSetting;
import com.telteren.android.tvapi.common.vo.CaptionOptionSetting;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;

public class TvCcService extends ITvCc.Stub {

    /**
     * Used only to obtain the DatabaseDesk instance that holds the persisted caption settings.
     */
    private Context mContext = null;

    /**
     * 构造函数
     * @param context android的上下文
     */
    public TvCcService(Context context) {
        this.mContext = context;
    }

    /**
     * 建立一个CC窗口
     * @see com.telteren.android.tv.ITvCc#creatPreviewCcWindow()
     */
    @Override
    public boolean creatPreviewCcWindow() throws RemoteException {
        try {
            // Native failures are turned into false, so a client cannot tell a refused request
            // from an exception.
            return TvManager.getInstance().getPlayerManager().createPreviewCCWin();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检测是否有CC包
     * @see com.telteren.android.tv.ITvCc#doesCcExist()
     */
    @Override
    public boolean doesCcExist() throws RemoteException {
        try {
            return TvManager.getInstance().getPlayerManager().doesCcExist();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 显示预览窗口
     * @param captionOptionSetting 选项
     * @return 成功与否
     * @see com.telteren.android.tv.ITvCc#drawPreviewCc(CaptionOptionSetting)
     */
    @Override
    public boolean drawPreviewCc(CaptionOptionSetting captionOptionSetting)
            throws RemoteException {
        try {
            return TvManager.getInstance().getPlayerManager().drawPreviewCCWin(captionOptionSetting);
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 退出预览窗口
     * @see com.telteren.android.tv.ITvCc#exitPreviewCc()
     */
    @Override
    public boolean exitPreviewCc() throws RemoteException {
        try {
            return TvManager.getInstance().getPlayerManager().exitPreviewCCWin();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获得高级设置
     * @param model 设置的索引
     * @return captionOptionSetting 选项
     * @see com.telteren.android.tv.ITvCc#getAdvancedSetting(int)
     */
    @Override
    public CaptionOptionSetting getAdvancedSetting(int model)
            throws RemoteException {
        // Reads the persisted setting for the given index from the database rather than querying
        // the player.
        return DatabaseDesk.getInstance(mContext).queryAdvancedSetting(model);
    }

    /**
     * 获得cc的设置
     * @return CCSetting 设置结构体
     * @see com.telteren.android.tv.ITvCc#getCCSetting()
     */
    @Override
    public CCSetting getCCSetting() throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryCCSetting();
    }

    /**
     * 设置高级选项
     * @param captionOptionSetting 设置的选项
     * @param model 设置的索引
     * @see com.telteren.android.tv.ITvCc#setAdvancedSetting(CaptionOptionSetting,int)
     */
    @Override
    public void setAdvancedSetting(CaptionOptionSetting captionOptionSetting,
            int model) throws RemoteException {
        // Only the database is written here; no player call is made, so a running caption session
        // is not told about the change.
        DatabaseDesk.getInstance(mContext).updateAdvancedSetting(captionOptionSetting, model);
    }

    /**
     * 设置CC
     * @param setting cc的设置结构体
     * @see com.telteren.android.tv.ITvCc#setCCSetting(CCSetting)
     */
    @Override
    public void setCCSetting(CCSetting setting) throws RemoteException {
        DatabaseDesk.getInstance(mContext).updateCCSetting(setting);
    }

    /**
     *开始cc
     * @see com.telteren.android.tv.ITvCc#startCc()
     */
    @Override
    public boolean startCc() throws RemoteException {
        try {
            return TvManager.getInstance().getPlayerManager().startCc();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 停止cc
     * @see com.telteren.android.tv.ITvCc#stopCc()
     */
    @Override
    public boolean stopCc() throws RemoteException {
        try {
            return TvManager.getInstance().getPlayerManager().stopCc();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取cc模式
     * @return CC mode
     * @see com.telteren.android.tv.ITvCc#getCcMode()
     */
    @Override
    public int getCcMode() throws RemoteException {
        try {
            // -1 is the fallback when the native query throws, so callers must treat a negative
            // value as unknown.
            return TvManager.getInstance().getPlayerManager().getCcMode();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置cc模式
     * @param ccMode cc模式
     * @see com.telteren.android.tv.ITvCc#setCcMode(int)
     */
    @Override
    public void setCcMode(int ccMode) throws RemoteException {
        try {
            // Any exception is printed and dropped, so the client gets no signal that the mode was
            // not applied.
            TvManager.getInstance().getPlayerManager().setCcMode(ccMode);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    /*
     * getPreviousClosedCaptionMode
     * 根据当前模式和输入源取得上一个CC模式.
     */
    public int getPreviousClosedCaptionMode() throws RemoteException {
        // The mode read here is already in Android numbering, so every case below is an Android
        // mode value, not a stored one.
        int closedCaptionMode = this.getClosedCaptionMode();
        int previousClosedCaptionMode = closedCaptionMode;
        
        // 5: MODULE_CC
        if(TvCommonManager.getInstance().isSupportModule(5) == true)
        {
            // Steps backward through the cycle 0 -> 1 -> 2 -> 0. This is the reverse of
            // getNextClosedCaptionMode, where 0 goes to 2.
            switch (closedCaptionMode) {
            case 0:
                previousClosedCaptionMode =1;
                break;
            case 1:
                previousClosedCaptionMode =2;
                break;
            case 2:
                previousClosedCaptionMode =0;
                break;
            default:
                // An unknown mode falls through with previousClosedCaptionMode still equal to the
                // current mode, so nothing changes.
                Log.d("TvCcService", "Not a valid ClosedCaption Mode in MODULE_CC");
            }
        }
        // 6: MODULE_BRAZIL_CC
        else if(TvCommonManager.getInstance().isSupportModule(6) == true)
        {
            // Android value 2 is absent because Sn2An maps stored 2 to Android 3. The backward
            // chain is 10 -> 9 -> ... -> 3 -> 1 -> 0 -> 10.
            switch (closedCaptionMode) {
            case 0:
                previousClosedCaptionMode =10;
                break;
            case 1:
                previousClosedCaptionMode =0;
                break;
            case 3:
                previousClosedCaptionMode =1;
                break;
            case 4:
                previousClosedCaptionMode =3;
                break;
            case 5:
                previousClosedCaptionMode =4;
                break;
            case 6:
                previousClosedCaptionMode =5;
                break;
            case 7:
                previousClosedCaptionMode =6;
                break;
            case 8:
                previousClosedCaptionMode =7;
                break;
            case 9:
                previousClosedCaptionMode =8;
                break;
            case 10:
                previousClosedCaptionMode =9;
                break;
            default:
                Log.d("TvCcService", "Not a valid ClosedCaption Mode in MODULE_BRAZIL_CC");
            }
        
            //check some mode are not support in some InputSrc
            int curInputSrc = TvCommonManager.getInstance().getCurrentTvInputSource();
        
            // ATV (1) or CVBS (2..9)
            if(EnumInputSource.E_INPUT_SOURCE_ATV.ordinal() == curInputSrc
            || (EnumInputSource.E_INPUT_SOURCE_CVBS.ordinal() <= curInputSrc
                    && EnumInputSource.E_INPUT_SOURCE_CVBS_MAX.ordinal() > curInputSrc))
            {
                // On analog sources, stepping back from 3 skips 1 and lands on 0. For example,
                // current 3 would map to 1 but is forced to 0.
                if(3 == closedCaptionMode || 1 == closedCaptionMode)
                {
                    previousClosedCaptionMode = 0;
                }
            }
            // DTV (28)
            else if(EnumInputSource.E_INPUT_SOURCE_DTV.ordinal() == curInputSrc)
            {
                // On DTV only 0, 1 and 3 survive. For example, current 0 first maps to 10 and is
                // then forced to 3, so the backward cycle is 0 -> 3 -> 1 -> 0.
                if(0 != previousClosedCaptionMode 
                && 1 != previousClosedCaptionMode
                && 3 != previousClosedCaptionMode
                ) {
                    previousClosedCaptionMode = 3;
                }            
            }
        }
        else if(TvCommonManager.getInstance().isSupportModule(7) == true)
        {
        }
        
        // Only computes the value; the caller must pass it to setClosedCaptionMode for it to take
        // effect.
        return previousClosedCaptionMode;
    }

    /**
     * Mirrors getPreviousClosedCaptionMode in the forward direction, starting from the current
     * Android-numbered mode and returning it unchanged when no case applies.
     */
    public int getNextClosedCaptionMode() throws RemoteException {
        int closedCaptionMode = this.getClosedCaptionMode();
        int nextClosedCaptionMode = closedCaptionMode;
        
        // 5: MODULE_CC
        if(TvCommonManager.getInstance().isSupportModule(5) == true)
        {
            // Forward cycle 0 -> 2 -> 1 -> 0.
            switch (closedCaptionMode) {
            case 0:
                nextClosedCaptionMode =2;
                break;
            case 1:
                nextClosedCaptionMode =0;
                break;
            case 2:
                nextClosedCaptionMode =1;
                break;
            default:
                Log.d("TvCcService", "Not a valid ClosedCaption Mode in MODULE_CC");
            }
        }
        // 6: MODULE_BRAZIL_CC
        else if(TvCommonManager.getInstance().isSupportModule(6) == true)
        {
            // Forward chain 0 -> 1 -> 3 -> 4 -> ... -> 10 -> 0; Android value 2 is never produced.
            switch (closedCaptionMode) {
            case 0:
                nextClosedCaptionMode =1;
                break;
            case 1:
                nextClosedCaptionMode =3;
                break;
            case 3:
                nextClosedCaptionMode =4;
                break;
            case 4:
                nextClosedCaptionMode =5;
                break;
            case 5:
                nextClosedCaptionMode =6;
                break;
            case 6:
                nextClosedCaptionMode =7;
                break;
            case 7:
                nextClosedCaptionMode =8;
                break;
            case 8:
                nextClosedCaptionMode =9;
                break;
            case 9:
                nextClosedCaptionMode =10;
                break;
            case 10:
                nextClosedCaptionMode =0;
                break;
            default:
                Log.d("TvCcService", "Not a valid ClosedCaption Mode in MODULE_BRAZIL_CC");
            }

            //check some mode are not support in some InputSrc
            int curInputSrc = TvCommonManager.getInstance().getCurrentTvInputSource();

            // ATV (1) or CVBS (2..9)
            if(EnumInputSource.E_INPUT_SOURCE_ATV.ordinal() == curInputSrc
                    || (EnumInputSource.E_INPUT_SOURCE_CVBS.ordinal() <= curInputSrc
                            && EnumInputSource.E_INPUT_SOURCE_CVBS_MAX.ordinal() > curInputSrc))
            {
                // On analog sources, both 0 and 1 go straight to 3. For example, current 0 would
                // map to 1 but is forced to 3.
                if(0 == closedCaptionMode || 1 == closedCaptionMode)
                {
                    nextClosedCaptionMode = 3;
                }
            }
            // DTV (28)
            else if(EnumInputSource.E_INPUT_SOURCE_DTV.ordinal() == curInputSrc)
            {
                // On DTV any result outside 0, 1 and 3 wraps to 0. For example, current 3 maps to
                // 4 and becomes 0, giving the cycle 0 -> 1 -> 3 -> 0.
                if(0 != nextClosedCaptionMode 
                        && 1 != nextClosedCaptionMode
                        && 3 != nextClosedCaptionMode
                ) {
                        nextClosedCaptionMode = 0;
                }            
            }
        }
        else if(TvCommonManager.getInstance().isSupportModule(7) == true)
        {
        }

        return nextClosedCaptionMode;
    }

    @Override
    public int getClosedCaptionMode() throws RemoteException {
        // -1 survives only when module 6 is active and the input is neither analog nor DTV. Sn2An
        // then turns it into its default of 0.
        int currentMode = -1;

        if(TvCommonManager.getInstance().isSupportModule(5) == true)
        {
            // With module 5 the stored mode comes from the shared CCSetting record, the same
            // record getCCSetting returns.
            CCSetting ccSetting = DatabaseDesk.getInstance(this.mContext).queryCCSetting();
            
            currentMode = ccSetting.ccMode;
        }
        else if(TvCommonManager.getInstance().isSupportModule(6) == true)
        {
            int curInputSrc = TvCommonManager.getInstance().getCurrentTvInputSource();
            
            // With module 6, analog and DTV sources keep separate stored modes, so the value
            // returned depends on the current input.
            if(EnumInputSource.E_INPUT_SOURCE_ATV.ordinal() == curInputSrc
                    || (EnumInputSource.E_INPUT_SOURCE_CVBS.ordinal() <= curInputSrc
                            && EnumInputSource.E_INPUT_SOURCE_CVBS_MAX.ordinal() > curInputSrc))
            {
                currentMode = DatabaseDesk.getInstance(this.mContext).queryIsdbUserSettingATVCCMode();
            }
            else if(EnumInputSource.E_INPUT_SOURCE_DTV.ordinal() == curInputSrc)
            {
                currentMode = DatabaseDesk.getInstance(this.mContext).queryIsdbUserSettingDTVCCMode();
            }
        }
        else if(TvCommonManager.getInstance().isSupportModule(7) == true)
        {
        }
         
        //need to consider the translating between AndroidNative & SN as well
        currentMode = this.convertClosedCaptionModeSn2An(currentMode);
        
        // Always in Android numbering. It is 0 when no supported module matched or the stored
        // value has no mapping.
        return currentMode;
    }

    /**
     * Converts the Android mode to the stored numbering, then writes it to the store selected by
     * the active module and input source.
     */
    public void setClosedCaptionMode(int androidCcMode) throws RemoteException {
        int snCcMode = this.convertClosedCaptionModeAn2Sn(androidCcMode); 
        
        if(TvCommonManager.getInstance().isSupportModule(5) == true)
        {
            CCSetting ccSetting = this.getCCSetting();
                
            // Skips all writes and player restarts when the stored mode already matches.
            if(ccSetting.ccMode != snCcMode)
            {
                ccSetting.ccMode = (short) snCcMode; 
                // For Android 1 and 2 (stored 0 and 2), captions are stopped, the new setting
                // saved, then captions restarted. This order lets the player start with the
                // updated mode. Each native failure is printed and the next step still runs.
                if(1 == androidCcMode || 2 == androidCcMode)
                {
                    try {
                        TvManager.getInstance().getPlayerManager().stopCc();
                    } catch (TvCommonException e) {
                        e.printStackTrace();
                    }
                    DatabaseDesk.getInstance(this.mContext).updateCCSetting(ccSetting);
                    try {
                        TvManager.getInstance().getPlayerManager().startCc();
                    } catch (TvCommonException e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    // For Android 0 (stored 1) the setting is only saved; the player is neither
                    // stopped nor started.
                    DatabaseDesk.getInstance(this.mContext).updateCCSetting(ccSetting);
                }
            }
            
        }
        else if(TvCommonManager.getInstance().isSupportModule(6) == true)
        {
            // Under module 6 nothing is written when the input is neither analog nor DTV.
            int curInputSrc = TvCommonManager.getInstance().getCurrentTvInputSource();
            
            if(EnumInputSource.E_INPUT_SOURCE_ATV.ordinal() == curInputSrc
            || (EnumInputSource.E_INPUT_SOURCE_CVBS.ordinal() <= curInputSrc
                    && EnumInputSource.E_INPUT_SOURCE_CVBS_MAX.ordinal() > curInputSrc))
            {
                DatabaseDesk.getInstance(this.mContext).updateIsdbUserSettingATVCCMode(snCcMode);
            }
            else if(EnumInputSource.E_INPUT_SOURCE_DTV.ordinal() == curInputSrc)
            {
                DatabaseDesk.getInstance(this.mContext).updateIsdbUserSettingDTVCCMode(snCcMode);
            }
        }
        else if(TvCommonManager.getInstance().isSupportModule(7) == true)
        {
        }
    }

    /**
     * Maps an Android mode to the stored numbering. The result is -1 when neither module 5 nor
     * module 6 is supported.
     */
    private int convertClosedCaptionModeAn2Sn(int androidCcMode) {
        int snCcMode = -1;
        
        //need to consider the translating between AndroidNative & SN as well
        if(TvCommonManager.getInstance().isSupportModule(5) == true)
        {
            switch(androidCcMode)
            {
            case 0:
                snCcMode = 1;
                break;
            case 1:
                snCcMode = 0;
                break;
            case 2:
                snCcMode = 2;
                break;
            default:
                // An unknown Android mode is replaced by the current mode. getClosedCaptionMode
                // returns an Android value, and Sn2An defaults to 0, so the recursive call always
                // hits a listed case and ends. For example, 7 under module 5 becomes the currently
                // stored mode.
                try {
                    snCcMode = this.convertClosedCaptionModeAn2Sn(this.getClosedCaptionMode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(TvCommonManager.getInstance().isSupportModule(6) == true)
        {
            // Stored values are Android values shifted down by one from Android 3 upward: Android
            // 3 -> 2 and Android 10 -> 9.
            switch(androidCcMode)
            {
            case 0:
                snCcMode = 0;
                break;
            case 1:
                snCcMode = 1;
                break;
            case 3:
                snCcMode = 2;
                break;
            case 4:
                snCcMode = 3;
                break;
            case 5:
                snCcMode = 4;
                break;
            case 6:
                snCcMode = 5;
                break;
            case 7:
                snCcMode = 6;
                break;
            case 8:
                snCcMode = 7;
                break;
            case 9:
                snCcMode = 8;
                break;
            case 10:
                snCcMode = 9;
                break;
            default:
                try {
                    snCcMode = this.convertClosedCaptionModeAn2Sn(this.getClosedCaptionMode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(TvCommonManager.getInstance().isSupportModule(7) == true)
        {
        }
        
        // Callers receive -1 only when no module branch ran.
        return snCcMode;
    }

    /**
     * Inverse of An2Sn for the listed values. Under module 5, stored 0 and 1 swap and 2 stays.
     * Under module 6, stored 2..9 become Android 3..10. Any unmapped input, including -1, yields
     * 0.
     */
    private int convertClosedCaptionModeSn2An(int snCcMode) {
        int androidCcMode = 0;
        
        //need to consider the translating between AndroidNative & SN as well
        if(TvCommonManager.getInstance().isSupportModule(5) == true)
        {
            switch(snCcMode)
            {
            case 0:
                androidCcMode = 1;
                break;
            case 1:
                androidCcMode = 0;
                break;
            case 2:
                androidCcMode = 2;
                break;
            default:
                // getClosedCaptionMode() would convert the same value again, so keep the default mode
                break;
            }
        }
        else if(TvCommonManager.getInstance().isSupportModule(6) == true)
        {

            switch(snCcMode)
            {
            case 0:
                androidCcMode = 0;
                break;
            case 1:
                androidCcMode = 1;
                break;
            case 2:
                androidCcMode = 3;
                break;
            case 3:
                androidCcMode = 4;
                break;
            case 4:
                androidCcMode = 5;
                break;
            case 5:
                androidCcMode = 6;
                break;
            case 6:
                androidCcMode = 7;
                break;
            case 7:
                androidCcMode = 8;
                break;
            case 8:
                androidCcMode = 9;
                break;
            case 9:
                androidCcMode = 10;
                break;
            default:
                // getClosedCaptionMode() would convert the same value again, so keep the default mode
                break;
            }
        }
        else if(TvCommonManager.getInstance().isSupportModule(7) == true)
        {
        }
        
        return androidCcMode;
    }
}
