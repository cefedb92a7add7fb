/*
 * Exposes HDMI-CEC operations over a binder interface by forwarding each call to the native CEC
 * manager. Event delivery is shared: the constructor registers the DeskCecEventListener singleton
 * with the CEC manager, and addClient/removeClient manage that same singleton's client list.
 * Native TvCommonException failures are printed and replaced by fallback values: 0 for counts and
 * indices, null for strings and settings, false for boolean results. Integer arguments for menu
 * language and stream path are treated as ordinals of the matching enum and range-checked before
 * use.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.telteren.android.tv.ITvCec;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.CecSetting;
import com.telteren.android.tvapi.common.vo.EnumCecDeviceLa;
import com.telteren.android.tvapi.common.vo.TvOsType;

public class TvCecService extends ITvCec.Stub {

    private Context mContext = null;

    /**
     * 构造函数
     * 
     * @param context
     *            android的上下文
     */
    public TvCecService(Context context) {
        this.mContext = context;

        // Registers the singleton listener each time a service is built, so every instance feeds
        // events into the same client list.
        TvManager.getInstance().getCecManager()
                .setOnEventListener(DeskCecEventListener.getInstance());
    }

    /**
     * 添加客户
     * @param client 客户的ibinder
     */
    @Override
    public void addClient(IBinder client) throws RemoteException {
        // Clients only receive events through the listener registered in the constructor.
        DeskCecEventListener.getInstance().addClient(client);
    }
    
    /**
     * 通过ibinder移去client
     * @param client 请参见IBinder
     * @see IBinder
     */
    @Override
    public void removeClient(IBinder client) throws RemoteException {
        DeskCecEventListener.getInstance().removeClient(client);
    }

    /**
     * 获取设备的index
     * @param op hdmi端口
     * @param la 逻辑地址
     * @return 设备地址在list中的index
     * @throws RemoteException
     */
    @Override
    public int deviceListGetItemIndex(int op, int la) throws RemoteException {
        try {
            return TvManager.getInstance().getCecManager()
                    .deviceListGetItemIndex(op, la);
            
        } catch (TvCommonException e) {
            e.printStackTrace();
            // Returns 0 when the native lookup throws.
            return 0;
        }
    }

    /**
     * 根据hdmi端口和index获取设备信息
     * @param op hdmi端口
     * @param index index
     * @return 设备信息
     * @throws RemoteException
     */
    @Override
    public String deviceListGetListStr(int op, int index) throws RemoteException {
        try {
            return TvManager.getInstance().getCecManager()
                    .deviceListGetListStr(op, index);
        } catch (TvCommonException e) {
            e.printStackTrace();
            
            // A failed lookup reaches the client as a null string, so callers must check for null.
            return null;
        }
    }

    /**
     * 禁止设备
     * 
     * @see com.telteren.android.tv.ITvCec#disableDeviceMenu()
     */
    @Override
    public boolean disableDeviceMenu() throws RemoteException {
        try {
            return TvManager.getInstance().getCecManager().disableDeviceMenu();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 启用设备
     * 
     * @see com.telteren.android.tv.ITvCec#enableDeviceMenu()
     */
    @Override
    public boolean enableDeviceMenu() throws RemoteException {
        try {
            return TvManager.getInstance().getCecManager().enableDeviceMenu();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据hdmi端口取得cec list cnt
     * @param op hdmi端口
     * @return 数量
     * @see com.telteren.android.tv.ITvCec#getCECListCnt(int)
     */
    @Override
    public int getCECListCnt(int op) throws RemoteException {
        try {
            return TvManager.getInstance().getCecManager().getCECListCnt(op);
        } catch (TvCommonException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取cec配置
     * 
     * @see com.telteren.android.tv.ITvCec#getCecConfiguration()
     */
    @Override
    public CecSetting getCecConfiguration() throws RemoteException {
        try {
            // null is returned on native failure; callers must check it before reading fields.
            return TvManager.getInstance().getCecManager()
                    .getCecConfiguration();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据index获得device name
     * @param index 传入的index
     * @return 信息
     */
    @Override
    public String getDeviceName(int index) throws RemoteException {
        try {
            return TvManager.getInstance().getCecManager().getDeviceName(index);
        } catch (TvCommonException e) {
            e.printStackTrace();
            return null;
        }

    }

    /*
     * @see com.telteren.android.tv.ITvCec#registerOnCecEventListener(int)
     */
    @Override
    public boolean registerOnCecEventListener(int cecEventBundle)
            throws RemoteException {
        // Not supported; the constructor already sets the event listener
        return false;
    }

    /**
     * 发送cec key
     * @see com.telteren.android.tv.ITvCec#sendCecKey(int)
     * @param keyCode key code
     */
    public boolean sendCecKey(int keyCode) throws RemoteException {
        try {
            return TvManager.getInstance().getCecManager().sendCecKey(keyCode);
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置cec配置
     * @see com.telteren.android.tv.ITvCec#setCecConfiguration(CecSetting)
     */
    public boolean setCecConfiguration(CecSetting cecSetting)
            throws RemoteException {
        // No TvCommonException is caught here, and true is returned whenever the call returns
        // normally.
        TvManager.getInstance().getCecManager().setCecConfiguration(cecSetting);

        return true;
    }

    /*
     * @see com.telteren.android.tv.ITvCec#setMenuLanguage(int)
     */
    @Override
    public boolean setMenuLanguage(int language) throws RemoteException {
        // The index is checked against the enum length before indexing. For example, -1 or
        // values().length returns false without any native call.
        TvOsType.EnumLanguage[] languages = TvOsType.EnumLanguage.values();
        if (language < 0 || language >= languages.length) {
            return false;
        }
        try {
            // Only a native result of exactly 1 counts as success; any other value, or an
            // exception, gives false.
            return (1 == TvManager
                    .getInstance()
                    .getCecManager()
                    .setMenuLanguage(languages[language]));
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
     * @see com.telteren.android.tv.ITvCec#setStreamPath(int)
     */
    @Override
    public boolean setStreamPath(int address) throws RemoteException {
        // The address is an ordinal of EnumCecDeviceLa; out-of-range values return false without
        // contacting the CEC manager.
        EnumCecDeviceLa[] addresses = EnumCecDeviceLa.values();
        if (address < 0 || address >= addresses.length) {
            return false;
        }
        TvManager.getInstance().getCecManager()
                .setStreamPath(addresses[address]);
        // true only confirms that the ordinal was in range and the call returned; no native result
        // is checked.
        return true;
    }

    /*
     * @see com.telteren.android.tv.ITvCec#routingChangeInDeviceListSetting(int)
     */
    @Override
    public void routingChangeInDeviceListSetting(int deviceListSetting)
            throws RemoteException {
        // Passes the setting value through unchanged and returns no result.
        TvManager.getInstance().getCecManager()
                .routingChangeInDeviceListSetting(deviceListSetting);
    }

}
