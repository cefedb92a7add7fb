/*
 * Implements the binder-side ITvFactory service that a factory menu uses to read and tune TV
 * calibration: ADC and white-balance gains, overscan crop, video decoder and VIF parameters, SSC,
 * PEQ, nonlinear curves, power-on options and debug switches. Most getters re-query DatabaseDesk
 * on each call and return one field. Most setters reload a record, change one field, push it to a
 * TvManager sub-manager and write the record back. Some records are cached in fields and shared
 * between calls, and every overscan call depends on mOverscanSourceType, which
 * getOverScanSourceType or setOverScanSourceType sets. Caught TvCommonException is printed and not
 * rethrown, so most setters report true whatever the hardware did.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.telteren.android.tv.ITvFactory;
import com.telteren.android.tvapi.atv.AtvManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.Detect3dFormatParameter;
import com.telteren.android.tvapi.common.vo.DtvSoundEffect;
import com.telteren.android.tvapi.common.vo.EnumAtvInfoType;
import com.telteren.android.tvapi.common.vo.EnumAudioVolumeSourceType;
import com.telteren.android.tvapi.common.vo.EnumAvdVideoStandardType;
import com.telteren.android.tvapi.common.vo.EnumColorTemperature;
import com.telteren.android.tvapi.common.vo.EnumPowerOnLogoMode;
import com.telteren.android.tvapi.common.vo.EnumPowerOnMusicMode;
import com.telteren.android.tvapi.common.vo.EnumScalerWindow;
import com.telteren.android.tvapi.common.vo.EnumSoundEffectType;
import com.telteren.android.tvapi.common.vo.EnumSoundHidevMode;
import com.telteren.android.tvapi.common.vo.EnumSoundSetParamType;
import com.telteren.android.tvapi.common.vo.SoundParameterPeq;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.factory.vo.EnumAcOnPowerOnMode;
import com.telteren.android.tvapi.factory.vo.EnumAdcSetIndexType;
import com.telteren.android.tvapi.factory.vo.EnumScreenMute;
import com.telteren.android.tvapi.factory.vo.FactoryNsVdSet;
import com.telteren.android.tvapi.factory.vo.PqlCalibrationData;
import com.telteren.tv.service.IDatabaseDesk.EnumColorTempExInputSource;
import com.telteren.tv.service.IDatabaseDesk.EnumVideoStandardType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each public method answers one ITvFactory call, and the Stub base class dispatches incoming
 * binder transactions to it. No method is synchronized, so calls arriving on different binder
 * threads read and replace the same cached record fields.
 */
public class TvFactoryService extends ITvFactory.Stub {
	/**
	 * Number of Handler slots; setHandler and getHandler ignore any index at or above it.
	 */
	private static final int MAX_HANDLE_NUM = 4;
	/**
	 * Registered UI handlers by slot. Only slot 1 is read in this class, by execAutoAdc for its
	 * progress messages.
	 */
	private Handler[] mHandlers = new Handler[MAX_HANDLE_NUM];
	/**
	 * Last phase passed to setAdcPhase. getAdcPhase returns this field without asking the
	 * hardware, so a new instance reports the initial value until a phase is set again.
	 */
	private int mPhase = 0x3B;
	/**
	 * Overscan crop tables, one per source family, indexed [row][arcMode]. The row is a decoder
	 * signal type for the VD and ATV tables and a resolution mapping index for the HDMI, DTV and
	 * YPbPr tables. They are loaded in the constructor and in restoreToDefault, and the overscan
	 * setters edit them in place.
	 */
	private IDatabaseDesk.VideoWindowInfo[][] mFactoryHDMIOverscanSet;
	private IDatabaseDesk.VideoWindowInfo[][] mFactoryDTVOverscanSet;
	private IDatabaseDesk.VideoWindowInfo[][] mFactoryYPbPrOverscanSet;
	private IDatabaseDesk.VideoWindowInfo[][] mFactoryVDOverscanSet;
	private IDatabaseDesk.VideoWindowInfo[][] mFactoryATVOverscanSet;
	/**
	 * Source whose table the overscan getters and setters use. It starts as ATV and changes only
	 * through getOverScanSourceType and setOverScanSourceType, independently of the input source
	 * stored in the database.
	 */
	private TvOsType.EnumInputSource mOverscanSourceType = TvOsType.EnumInputSource.E_INPUT_SOURCE_ATV;
	private Context mContext = null;

	/**
	 * Scratch ADC record for the current ADC index, replaced on every ADC getter and setter call.
	 */
	private PqlCalibrationData mAdcCalibData;
	/**
	 * Extern settings record. Most accessors reload it, but getDtvAvAbnormalDelay,
	 * getFactoryPreSetFeature and getPanelSwing, their setters, and setAudioPrescale all work on
	 * the copy from the last load.
	 */
	private IDatabaseDesk.ExternSetting mFactoryExternSetting;
	/**
	 * PEQ bands as last loaded by a PEQ getter or setter. It is null until the first such call;
	 * setPEQ reads bands 0 to 2 from it, so it must be loaded before setPEQ runs.
	 */
	private IDatabaseDesk.PeqSetting mFactoryPEQSet;
	/**
	 * Nonlinear curve set. Its eNlaSetIndex is the curve chosen by setCurveType, and the OSD
	 * accessors copy that index onto each freshly reloaded set.
	 */
	private IDatabaseDesk.NonLinearAdjustSetting mFactoryNLASet;
    /**
     * Colour-temperature table indexed [colour temperature index][EnumColorTempExInputSource
     * ordinal]. Each white-balance getter and setter reloads it, and setWBGainOffset reads the
     * entry a setter has just changed.
     */
    private IDatabaseDesk.ColorTempModeSetting mFactoryColorTmpEx;// white balance data
	/**
	 * Non-standard VIF record, reloaded by every VIF getter and setter.
	 */
	private IDatabaseDesk.NonStandardVifSetting mVifSet;
	/**
	 * Video decoder AFEC parameters. They are loaded in the constructor and refreshed by most AFEC
	 * accessors, while the CF bit-2 getters and setters use whatever copy was last loaded.
	 */
	private FactoryNsVdSet mVdParas;
	/**
	 * SSC record for LVDS and MIU, reloaded by every SSC accessor.
	 */
	private IDatabaseDesk.FactorySscSetting mSscSet;

	/**
	 * Loads the records that later calls read from fields without reloading them: the five
	 * overscan tables, the nonlinear set, the extern settings and the VD parameters. The VIF, SSC,
	 * PEQ, ADC and colour-temperature fields stay null until their first accessor runs.
	 */
	public TvFactoryService(Context context) {
		super();
		mContext = context;

		// The argument selects the table: 0 DTV, 1 HDMI, 2 YPbPr, 3 VD (used for composite,
		// S-video, SCART and VGA), 4 ATV. restoreToDefault reloads with the same codes.
		mFactoryDTVOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(0);
		mFactoryHDMIOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(1);
		mFactoryYPbPrOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(2);
		mFactoryVDOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(3);
		mFactoryATVOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(4);
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
	}

	/**
	 * Does no work and always reports success.
	 */
	public boolean changeWbParameterWhenSourceChange() throws RemoteException {

		return true;
	}

	/**
	 * Returns the factory manager's result, or false when the call throws.
	 */
	public boolean enableUartDebug() throws RemoteException {
		boolean bRet = false;
		try {
			bRet = TvManager.getInstance().getFactoryManager().enableUartDebug();
		} catch (TvCommonException e) {
			bRet = false;
			e.printStackTrace();
		}
		return bRet;
	}

	/**
	 * Runs auto ADC calibration on a new thread and returns true at once, before calibration
	 * finishes. The outcome reaches the UI only as messages to the handler in slot 1.
	 */
	public boolean execAutoAdc() throws RemoteException {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays false if autoAdc throws, so an exception is reported the same way as an
				// unsuccessful calibration.
				boolean autotune_flag = false;
				// Message 20111 is sent before calibration starts, and only when slot 1 holds a
				// handler. The slot is looked up again for each message.
				if (getHandler(1) != null) {
					getHandler(1).sendEmptyMessage(20111);
				}

				try {
					autotune_flag = TvManager.getInstance().getFactoryManager().autoAdc();
				} catch (TvCommonException e) {
					e.printStackTrace();
				}

				if (getHandler(1) != null) {
					try {
						// The one-second pause happens only when a handler is registered. It
						// delays the result message after calibration has already finished.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// 20112 reports a true result from autoAdc; 20113 reports a false result or an
					// exception.
					if (autotune_flag) {
						getHandler(1).sendEmptyMessage(20112);
					} else {
						getHandler(1).sendEmptyMessage(20113);
					}
				}
			}
		}).start();

		return true;
	}

	/**
	 * Does nothing and always returns false, whatever the index.
	 */
	public boolean execSetInputSource(int sourceIndex) throws RemoteException {
		return false;
	}

	@Override
	public int get3DSelfAdaptiveLevel() throws RemoteException {
		// The adaptive level is stored per input source, so the value read belongs to whatever
		// source the database marks as current.
		int currInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		return DatabaseDesk.getInstance(mContext).querySelfAdaptiveLevel(currInputSrc);
	}

	@Override
	public int getAdcBlueGain() throws RemoteException {
		// Each ADC getter follows the same pattern: pick the VGA or YPbPr SD record through
		// getAdcIndex, reload it into mAdcCalibData and return one field.
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		return mAdcCalibData.blueGain;
	}

	@Override
	public int getAdcBlueOffset() throws RemoteException {
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		return mAdcCalibData.blueOffset;
	}

	@Override
	public int getAdcGreenGain() throws RemoteException {
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		return mAdcCalibData.greenGain;
	}

	@Override
	public int getAdcGreenOffset() throws RemoteException {
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		return mAdcCalibData.greenOffset;
	}

	@Override
	public int getAdcIndex() throws RemoteException {
		// curSrc stays null when the current source cannot be read, and null falls into the YPbPr
		// SD branch below.
		EnumInputSource curSrc = null;
		try {
			curSrc = TvManager.getInstance().getCurrentInputSource();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		EnumAdcSetIndexType eAdcIdx;
		// Only VGA has its own ADC record. Every other source, HDMI and ATV included, shares the
		// E_ADC_SET_YPBPR_SD record.
		if (curSrc == EnumInputSource.E_INPUT_SOURCE_VGA) {
			eAdcIdx = EnumAdcSetIndexType.E_ADC_SET_VGA;
		} else {
			eAdcIdx = EnumAdcSetIndexType.E_ADC_SET_YPBPR_SD;
		}

		// The ordinal is the record index that queryADCAdjust, updateADCAdjust and
		// setADCGainOffset take.
		return eAdcIdx.ordinal();
	}

	@Override
	public int getAdcPhase() throws RemoteException {
		// Reports only the cached phase; see mPhase.
		return mPhase;
	}

	@Override
	public int getAdcRedGain() throws RemoteException {
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		return mAdcCalibData.redGain;
	}

	@Override
	public int getAdcRedOffset() throws RemoteException {
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		return mAdcCalibData.redOffset;
	}

	@Override
	public int getAefc43() throws RemoteException {
		// Each AEFC getter reloads the VD parameter set, which also refreshes mVdParas for later
		// setters, and returns one short field widened to int.
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_43;
	}

	@Override
	public int getAefc44() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_44;
	}

	@Override
	public int getAefc66Bit76() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_66_Bit76;
	}

	@Override
	public int getAefc6EBit3210() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_6E_Bit3210;
	}

	@Override
	public int getAefc6EBit7654() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_6E_Bit7654;
	}

	@Override
	public int getAefcA0() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_A0;
	}

	@Override
	public int getAefcA1() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_A1;
	}

	@Override
	public int getAefcCb() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_CB;
	}

	@Override
	public int getAefcCfBit2Atv() throws RemoteException {

		// Unlike most AEFC getters this one does not reload. It returns the value from the
		// constructor or from the last accessor that refreshed mVdParas.
		return mVdParas.aFEC_CF_Bit2_ATV;
	}

	@Override
	public int getAefcCfBit2Av() throws RemoteException {

		return mVdParas.aFEC_CF_Bit2_AV;
	}

	@Override
	public int getAefcD4() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_D4;
	}

	@Override
	public int getAefcD5Bit2() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_D5_Bit2;
	}

	@Override
	public int getAefcD7HighBound() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_D7_HIGH_BOUND;
	}

	@Override
	public int getAefcD7LowBound() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_D7_LOW_BOUND;
	}

	@Override
	public int getAefcD8Bit3210() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_D8_Bit3210;
	}

	@Override
	public int getAefcD9Bit0() throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		return mVdParas.aFEC_D9_Bit0;
	}

	@Override
	public int getAudioDspVersion() throws RemoteException {
		// Extern getters reload the record on each call, so values written through other paths are
		// seen.
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();

		return mFactoryExternSetting.audioDspVersion;
	}

	@Override
	public int getAudioHiDevMode() throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();

		return mFactoryExternSetting.eHidevMode.ordinal();
	}

	@Override
	public int getAudioNrThreshold() throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();

		return mFactoryExternSetting.audioNrThr;
	}

	@Override
	public int getAudioPrescale() throws RemoteException {
		int prescale = DatabaseDesk.getInstance(mContext).queryAudioPrescale();
		// The stored value is narrowed to short and widened back, so it is sign-extended: a stored
		// 65535 would be returned as -1 and 65530 as -6.
		return (short) prescale;
	}

	@Override
	public int getAudioSifThreshold() throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();

		return mFactoryExternSetting.audioSifThreshold;
	}

	@Override
	public boolean isNoSignalAutoShutdownEnable() throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();

		return mFactoryExternSetting.isNoSignalAutoShutdownEnable;
	}

	@Override
	public String getBoardType() throws RemoteException {
		// Returns null when the board name cannot be read.
		String boardName = null;
		try {
			boardName = TvManager.getInstance().getSystemBoardName();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return boardName;
	}

	@Override
	public int getChinaDescramblerBox() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.chinaDescramblerBox;
	}

	@Override
	public String getCompileTime() throws RemoteException {
		// Returns the dayAndTime string of a freshly loaded extern record.
		return DatabaseDesk.getInstance(mContext).queryFactoryExtern().dayAndTime;
	}

	public int getCurveType() throws RemoteException {
		// Returns the cached selection. setCurveType changes it without writing it to the
		// database, so right after construction it is whatever the database holds.
		return mFactoryNLASet.eNlaSetIndex.ordinal();
	}

	@Override
	public int getDelayReduce() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifDelayReduce;
	}

	@Override
	public boolean getDtvAvAbnormalDelay() throws RemoteException {

		// Reads the cached extern record without reloading it.
		return mFactoryExternSetting.isDtvAvAbnormalDelay;
	}

	@Override
	public int getEnvironmentPowerOnLogoMode() throws RemoteException {

		// Falls back to the logo-off ordinal when the manager call throws.
		int ret = EnumPowerOnLogoMode.E_POWERON_LOGO_OFF.ordinal();
		try {
			ret = TvManager.getInstance().getEnvironmentPowerOnLogoMode().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int getEnvironmentPowerOnMusicMode() throws RemoteException {

		// Falls back to the music-off ordinal when the manager call throws.
		int ret = EnumPowerOnMusicMode.E_POWERON_MUSIC_OFF.ordinal();
		try {
			ret = TvManager.getInstance().getEnvironmentPowerOnMusicMode().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int getEnvironmentPowerOnMusicVolume() throws RemoteException {

		// Returns 0 if the volume cannot be read.
		short volume = 0;
		try {
			volume = TvManager.getInstance().getFactoryManager().getEnvironmentPowerOnMusicVolume();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return volume;
	}

	@Override
	public int getFactoryPreSetFeature() throws RemoteException {
		// Uses the cached extern record, as setFactoryPreSetFeature does.
		return mFactoryExternSetting.eFactoryPreset.ordinal();
	}

	@Override
	public int getGainDistributionThreshold() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.gainDistributionThr;
	}

	@Override
	public int getLvdsModulation() throws RemoteException {

		// SSC getters reload the record on each call. "Modulation" reads the span field and
		// "percentage" reads the step field, for both LVDS and MIU.
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		return mSscSet.lvdsSscSpan;
	}

	@Override
	public int getLvdsPercentage() throws RemoteException {
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		return mSscSet.lvdsSscStep;
	}

	@Override
	public boolean getLvdsenable() throws RemoteException {
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		return mSscSet.isLvdsSscEnable;
	}

	@Override
	public boolean getMiuEnable() throws RemoteException {
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		return mSscSet.isMiuSscEnable;
	}

	@Override
	public int getMiuModulation() throws RemoteException {
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		// Only MIU0 is reported. setMiuModulation writes the same span to MIU0, MIU1 and MIU2, so
		// the three agree unless they are changed through some other path.
		return mSscSet.miu0SscSpan;
	}

	@Override
	public int getMiuPercentage() throws RemoteException {
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		return mSscSet.miu0SscStep;
	}

	@Override
	public int getOsdV0Nonlinear() throws RemoteException {
		// The selected curve is read from the cached set before the reload replaces that object.
		// It is then copied onto the new object so the setCurveType choice survives.
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];

		// nlaSetting holds one entry per curve. Its OSD_V0 to OSD_V100 fields are the points that
		// the setters pair with OSD values 0, 25, 50, 75 and 100.
		return mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V0;
	}

	@Override
	public int getOsdV100Nonlinear() throws RemoteException {
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];

		return mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V100;
	}

	@Override
	public int getOsdV25Nonlinear() throws RemoteException {
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];

		return mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V25;
	}

	@Override
	public int getOsdV50Nonlinear() throws RemoteException {
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];
		return mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V50;
	}

	@Override
	public int getOsdV75Nonlinear() throws RemoteException {
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];
		return mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V75;
	}

	/**
	 * Returns the left horizontal crop of the overscan entry for mOverscanSourceType, or -1 for a
	 * source that no table covers. Decoder sources pick their row by the current video standard;
	 * YPbPr, HDMI and DTV pick it by resolution mapping.
	 */
	@Override
	public int getOverScanHPosition() throws RemoteException {
		// The arcMode column comes from the source the database marks as current, while the table
		// comes from mOverscanSourceType. The two should name the same source before any overscan
		// method is used.
		int inputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int arcMode = DatabaseDesk.getInstance(mContext).queryArcMode(inputSrc);
		int lastSetPqVideoStandardValue = 0;

		// If the video standard cannot be read, ordinal 0 remains and the first constant of the
		// enum decides the row.
		try {
			lastSetPqVideoStandardValue = TvManager.getInstance().getPlayerManager().getVideoStandard().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		// This getter decodes the ordinal with EnumAvdVideoStandardType; the other overscan
		// methods decode the same ordinal with IDatabaseDesk.EnumVideoStandardType.
		EnumAvdVideoStandardType lastVideoStandardMode = EnumAvdVideoStandardType.values()[lastSetPqVideoStandardValue];
		// VGA is grouped with composite, S-video and SCART, so it shares the VD table rows chosen
		// by video standard.
		switch (mOverscanSourceType) {
		case E_INPUT_SOURCE_VGA:
		case E_INPUT_SOURCE_CVBS:
		case E_INPUT_SOURCE_CVBS2:
		case E_INPUT_SOURCE_CVBS3:
		case E_INPUT_SOURCE_CVBS4:
		case E_INPUT_SOURCE_CVBS5:
		case E_INPUT_SOURCE_CVBS6:
		case E_INPUT_SOURCE_CVBS7:
		case E_INPUT_SOURCE_CVBS8:
		case E_INPUT_SOURCE_SVIDEO:
		case E_INPUT_SOURCE_SVIDEO2:
		case E_INPUT_SOURCE_SVIDEO3:
		case E_INPUT_SOURCE_SVIDEO4:
		case E_INPUT_SOURCE_SCART:
		case E_INPUT_SOURCE_SCART2:
			int eVDSinType = 0;
			// Maps the decoder standard to an EnumVdSignalType row. PAL_60 and NTSC_44 both land
			// on the NTSC_443 row, PAL_N lands on PAL_NC, and any unlisted standard lands on PAL.
			switch (lastVideoStandardMode) {
			case PAL_BGHI:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case NTSC_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case SECAM:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case NTSC_44:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case PAL_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case PAL_N:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case PAL_60:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			// All eight overscan methods pair the fields the same way: HPosition is hCropLeft,
			// HSize is hCropRight, VPosition is vCropDown and VSize is vCropUp.
			return mFactoryVDOverscanSet[eVDSinType][arcMode].hCropLeft;
		// ATV has its own table but uses the same standard-to-row mapping as the VD sources.
		case E_INPUT_SOURCE_ATV:
			int eVDatvSinType = 0;
			switch (lastVideoStandardMode) {
			case PAL_BGHI:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case NTSC_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case SECAM:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case NTSC_44:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case PAL_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case PAL_N:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case PAL_60:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			return mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropLeft;
		case E_INPUT_SOURCE_YPBPR:
		case E_INPUT_SOURCE_YPBPR2:
		case E_INPUT_SOURCE_YPBPR3:
			// The factory manager supplies the resolution row for YPbPr, HDMI and DTV; when that
			// call throws, the row is 0.
			int YPbPrResolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryYPbPrOverscanSet[YPbPrResolution][arcMode].hCropLeft;
		case E_INPUT_SOURCE_HDMI:
		case E_INPUT_SOURCE_HDMI2:
		case E_INPUT_SOURCE_HDMI3:
		case E_INPUT_SOURCE_HDMI4:
			int resolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryHDMIOverscanSet[resolution][arcMode].hCropLeft;
		case E_INPUT_SOURCE_DTV:
			int dtvResolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryDTVOverscanSet[dtvResolution][arcMode].hCropLeft;
		// Any other source, for example E_INPUT_SOURCE_DVI4, reports -1.
		default:
			return -1;
		}
	}

	/**
	 * Same lookup as getOverScanHPosition, returning hCropRight instead.
	 */
	@Override
	public int getOverScanHSize() throws RemoteException {
		int inputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int arcMode = DatabaseDesk.getInstance(mContext).queryArcMode(inputSrc);
		int lastSetPqVideoStandardValue = 0;

		try {
			lastSetPqVideoStandardValue = TvManager.getInstance().getPlayerManager().getVideoStandard().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		// Here and in the remaining overscan methods, the standard ordinal is decoded with
		// IDatabaseDesk.EnumVideoStandardType.
		EnumVideoStandardType lastVideoStandardMode = EnumVideoStandardType.values()[lastSetPqVideoStandardValue];
		switch (mOverscanSourceType) {
		case E_INPUT_SOURCE_VGA:
		case E_INPUT_SOURCE_CVBS:
		case E_INPUT_SOURCE_CVBS2:
		case E_INPUT_SOURCE_CVBS3:
		case E_INPUT_SOURCE_CVBS4:
		case E_INPUT_SOURCE_CVBS5:
		case E_INPUT_SOURCE_CVBS6:
		case E_INPUT_SOURCE_CVBS7:
		case E_INPUT_SOURCE_CVBS8:
		case E_INPUT_SOURCE_SVIDEO:
		case E_INPUT_SOURCE_SVIDEO2:
		case E_INPUT_SOURCE_SVIDEO3:
		case E_INPUT_SOURCE_SVIDEO4:
		case E_INPUT_SOURCE_SCART:
		case E_INPUT_SOURCE_SCART2:
			int eVDSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			return mFactoryVDOverscanSet[eVDSinType][arcMode].hCropRight;
		case E_INPUT_SOURCE_ATV:
			int eVDatvSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			return mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropRight;
		case E_INPUT_SOURCE_YPBPR:
		case E_INPUT_SOURCE_YPBPR2:
		case E_INPUT_SOURCE_YPBPR3:
			int YPbPrResolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryYPbPrOverscanSet[YPbPrResolution][arcMode].hCropRight;
		case E_INPUT_SOURCE_HDMI:
		case E_INPUT_SOURCE_HDMI2:
		case E_INPUT_SOURCE_HDMI3:
		case E_INPUT_SOURCE_HDMI4:
			int resolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryHDMIOverscanSet[resolution][arcMode].hCropRight;
		case E_INPUT_SOURCE_DTV:
			int dtvResolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryDTVOverscanSet[dtvResolution][arcMode].hCropRight;
		default:
			return -1;
		}
	}

	@Override
	public int getOverScanSourceType() throws RemoteException {
		// Derives the overscan source from the database's current input and caches it in
		// mOverscanSourceType for later overscan getters and setters.
		int sourceType = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();

		// A stored ordinal beyond E_INPUT_SOURCE_DVI4 falls back to ATV. Anything up to and
		// including DVI4 is taken as is, even though DVI4 itself then reaches the default branch
		// of the overscan switches.
		if (sourceType > EnumInputSource.E_INPUT_SOURCE_DVI4.ordinal()) {
			mOverscanSourceType = EnumInputSource.E_INPUT_SOURCE_ATV;
		} else {
			mOverscanSourceType = EnumInputSource.values()[sourceType];
		}
		return mOverscanSourceType.ordinal();
	}

	/**
	 * Same lookup as getOverScanHPosition, returning vCropDown instead.
	 */
	@Override
	public int getOverScanVPosition() throws RemoteException {
		int inputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int arcMode = DatabaseDesk.getInstance(mContext).queryArcMode(inputSrc);
		int lastSetPqVideoStandardValue = 0;

		try {
			lastSetPqVideoStandardValue = TvManager.getInstance().getPlayerManager().getVideoStandard().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		EnumVideoStandardType lastVideoStandardMode = EnumVideoStandardType.values()[lastSetPqVideoStandardValue];
		switch (mOverscanSourceType) {
		case E_INPUT_SOURCE_VGA:
		case E_INPUT_SOURCE_CVBS:
		case E_INPUT_SOURCE_CVBS2:
		case E_INPUT_SOURCE_CVBS3:
		case E_INPUT_SOURCE_CVBS4:
		case E_INPUT_SOURCE_CVBS5:
		case E_INPUT_SOURCE_CVBS6:
		case E_INPUT_SOURCE_CVBS7:
		case E_INPUT_SOURCE_CVBS8:
		case E_INPUT_SOURCE_SVIDEO:
		case E_INPUT_SOURCE_SVIDEO2:
		case E_INPUT_SOURCE_SVIDEO3:
		case E_INPUT_SOURCE_SVIDEO4:
		case E_INPUT_SOURCE_SCART:
		case E_INPUT_SOURCE_SCART2:
			int eVDSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			return mFactoryVDOverscanSet[eVDSinType][arcMode].vCropDown;
		case E_INPUT_SOURCE_ATV:
			int eVDatvSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			return mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropDown;
		case E_INPUT_SOURCE_YPBPR:
		case E_INPUT_SOURCE_YPBPR2:
		case E_INPUT_SOURCE_YPBPR3:
			int YPbPrResolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryYPbPrOverscanSet[YPbPrResolution][arcMode].vCropDown;
		case E_INPUT_SOURCE_HDMI:
		case E_INPUT_SOURCE_HDMI2:
		case E_INPUT_SOURCE_HDMI3:
		case E_INPUT_SOURCE_HDMI4:
			int resolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryHDMIOverscanSet[resolution][arcMode].vCropDown;
		case E_INPUT_SOURCE_DTV:
			int dtvResolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryDTVOverscanSet[dtvResolution][arcMode].vCropDown;
		default:
			return -1;
		}
	}

	/**
	 * Same lookup as getOverScanHPosition, returning vCropUp instead.
	 */
	@Override
	public int getOverScanVSize() throws RemoteException {
		int inputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int arcMode = DatabaseDesk.getInstance(mContext).queryArcMode(inputSrc);
		int lastSetPqVideoStandardValue = 0;

		try {
			lastSetPqVideoStandardValue = TvManager.getInstance().getPlayerManager().getVideoStandard().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		EnumVideoStandardType lastVideoStandardMode = EnumVideoStandardType.values()[lastSetPqVideoStandardValue];
		switch (mOverscanSourceType) {
		case E_INPUT_SOURCE_VGA:
		case E_INPUT_SOURCE_CVBS:
		case E_INPUT_SOURCE_CVBS2:
		case E_INPUT_SOURCE_CVBS3:
		case E_INPUT_SOURCE_CVBS4:
		case E_INPUT_SOURCE_CVBS5:
		case E_INPUT_SOURCE_CVBS6:
		case E_INPUT_SOURCE_CVBS7:
		case E_INPUT_SOURCE_CVBS8:
		case E_INPUT_SOURCE_SVIDEO:
		case E_INPUT_SOURCE_SVIDEO2:
		case E_INPUT_SOURCE_SVIDEO3:
		case E_INPUT_SOURCE_SVIDEO4:
		case E_INPUT_SOURCE_SCART:
		case E_INPUT_SOURCE_SCART2:
			int eVDSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			return mFactoryVDOverscanSet[eVDSinType][arcMode].vCropUp;
		case E_INPUT_SOURCE_ATV:
			int eVDatvSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			return mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropUp;
		case E_INPUT_SOURCE_YPBPR:
		case E_INPUT_SOURCE_YPBPR2:
		case E_INPUT_SOURCE_YPBPR3:
			int YPbPrResolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryYPbPrOverscanSet[YPbPrResolution][arcMode].vCropUp;
		case E_INPUT_SOURCE_HDMI:
		case E_INPUT_SOURCE_HDMI2:
		case E_INPUT_SOURCE_HDMI3:
		case E_INPUT_SOURCE_HDMI4:
			int resolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryHDMIOverscanSet[resolution][arcMode].vCropUp;
		case E_INPUT_SOURCE_DTV:
			int dtvResolution = GetResolutionMapping(mOverscanSourceType);
			return mFactoryDTVOverscanSet[dtvResolution][arcMode].vCropUp;
		default:
			return -1;
		}
	}

	@Override
	public int getPanelSwing() throws RemoteException {

		// Reads the cached extern record; setPanelSwing updates that same cached object.
		return mFactoryExternSetting.panelSwingVal;
	}

	@Override
	public String getPanelType() throws RemoteException {
		// Stays null when the panel name cannot be read.
		String panelName = null;
		try {
			panelName = TvManager.getInstance().getSystemPanelName();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return panelName;
	}

	@Override
	public int getPeqFoCoarse(int index) throws RemoteException {
		// index selects one PEQ band, and setPEQ pushes bands 0 to 2. An index outside the stored
		// array throws ArrayIndexOutOfBoundsException, which is not caught.
		mFactoryPEQSet = DatabaseDesk.getInstance(mContext).queryPEQAdjusts();
		return mFactoryPEQSet.peqParams[index].foh;
	}

	@Override
	public int getPeqFoFine(int index) throws RemoteException {
		mFactoryPEQSet = DatabaseDesk.getInstance(mContext).queryPEQAdjusts();
		return mFactoryPEQSet.peqParams[index].fol;
	}

	@Override
	public int getPeqGain(int index) throws RemoteException {
		mFactoryPEQSet = DatabaseDesk.getInstance(mContext).queryPEQAdjusts();
		return mFactoryPEQSet.peqParams[index].gain;
	}

	@Override
	public int getPeqQ(int index) throws RemoteException {
		mFactoryPEQSet = DatabaseDesk.getInstance(mContext).queryPEQAdjusts();
		return mFactoryPEQSet.peqParams[index].qValue;
	}

	@Override
	public int getPowerOnMode() throws RemoteException {
		// Returns 0, the first mode's ordinal, if the power mode cannot be read.
		int ret = 0;
		try {
			ret = TvManager.getInstance().getFactoryManager().getEnvironmentPowerMode().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public String getSoftWareVersion() throws RemoteException {

		// Reads softVersion from a freshly loaded extern record.
		return DatabaseDesk.getInstance(mContext).queryFactoryExtern().softVersion;
	}

	@Override
	public int getTestPattern() throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		// Returns the stored pattern's ordinal; setTestPattern uses the same number as an
		// EnumScreenMute ordinal.
		return mFactoryExternSetting.eTestPatternMode.ordinal();
	}

	@Override
	public boolean getUartOnOff() throws RemoteException {
		boolean bRet = false;
		try {
			bRet = TvManager.getInstance().getFactoryManager().getUartEnv();
		} catch (TvCommonException e) {
			bRet = false;
			e.printStackTrace();
		}
		return bRet;
	}

	@Override
	public int getVdDspVersion() throws RemoteException {

		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		return mFactoryExternSetting.vdDspVersion;
	}

	@Override
	public int getVifAgcRef() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifAgcRefNegative;
	}

	@Override
	public boolean getVifAsiaSignalOption() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifAsiaSignalOption;
	}

	@Override
	public int getVifClampGainOvNegative() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifClampgainGainOvNegative;
	}

	@Override
	public int getVifCrKi() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifCrKi;
	}

	@Override
	public int getVifCrKp() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifCrKp;
	}

	@Override
	public boolean getVifCrKpKiAdjust() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifCrKpKiAdjust;
	}

	@Override
	public int getVifCrThreshold() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifCrThr;
	}

	@Override
	public boolean getVifOverModulation() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifOverModulation;
	}

	@Override
	public int getVifTop() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifTop;
	}

	@Override
	public int getVifVersion() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifVersion;
	}

	@Override
	public int getVifVgaMaximum() throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		return mVifSet.vifVgaMaximum;
	}

	@Override
	public boolean getWatchDogMode() throws RemoteException {
		// The watchdog flag is stored as an int user setting, and only the value 1 counts as
		// enabled.
		int result = DatabaseDesk.getInstance(mContext).queryUserSysSetting(IDatabaseDesk.EnumUserSettingField.E_ENABLE_WDT);
		return (result == 1);
	}

	@Override
	public int getWbBlueGain() throws RemoteException {
		// White-balance lookup: the current source picks its picture mode, and that mode picks the
		// colour-temperature index used as the table's first index. The source's group from
		// InputSourceTransfer gives the second index.
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		// Sources in the same group share one table entry; for example, HDMI2 and DVI both use the
		// E_HDMI column.
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		// The whole table is reloaded for every single read.
		return mFactoryColorTmpEx.colorTempExData[idxC][srcId].blueGain;
	}

	@Override
	public int getWbBlueOffset() throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		return mFactoryColorTmpEx.colorTempExData[idxC][srcId].blueOffset;
	}

	@Override
	public int getWbGreenGain() throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		return mFactoryColorTmpEx.colorTempExData[idxC][srcId].greenGain;
	}

	@Override
	public int getWbGreenOffset() throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		return mFactoryColorTmpEx.colorTempExData[idxC][srcId].greenOffset;
	}

	@Override
	public int getWbRedGain() throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		return mFactoryColorTmpEx.colorTempExData[idxC][srcId].redGain;
	}

	@Override
	public int getWbRedOffset() throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		return mFactoryColorTmpEx.colorTempExData[idxC][srcId].redOffset;
	}

	/**
	 * Resets the TV to factory defaults, copies the backed-up user and factory databases over the
	 * live ones, and reloads the overscan tables. Returns false if either copy fails.
	 */
	@Override
	public boolean restoreToDefault() throws RemoteException {
		boolean bResult = true;
		try {
			// A failed reset is only printed; the database copies run regardless.
			TvManager.getInstance().resetToFactoryDefault();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		boolean isUserSettingCopyFinish = false;
		// Backup and live databases are fixed paths under /tvdatabase, with the same file names in
		// both directories.
		File userSettingBackup = new File("/tvdatabase/DatabaseBackup/", "user_setting.db");
		File userSettingFile = new File("/tvdatabase/Database/", "user_setting.db");

		isUserSettingCopyFinish = copyFile(userSettingBackup, userSettingFile);

		// A failure on this copy does not stop the factory.db copy below.
		if (!isUserSettingCopyFinish) {
			bResult = false;
		}

		boolean isFactorySettingCopyFinish = false;
		File factoryBackup = new File("/tvdatabase/DatabaseBackup/", "factory.db");
		File factoryFile = new File("/tvdatabase/Database/", "factory.db");

		isFactorySettingCopyFinish = copyFile(factoryBackup, factoryFile);

		if (!isFactorySettingCopyFinish) {
			bResult = false;
		}

		// Only the overscan tables are reloaded here; the other cached records keep the values
		// they held before the restore.
		mFactoryDTVOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(0);
		mFactoryHDMIOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(1);
		mFactoryYPbPrOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(2);
		mFactoryVDOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(3);
		mFactoryATVOverscanSet = DatabaseDesk.getInstance(mContext).queryOverscanAdjusts(4);

		return bResult;
	}

	/**
	 * Stores the level for the current source, then pushes one of three fixed detection presets. A
	 * level matching none of them is stored, but no preset is sent. Always returns true.
	 */
	@Override
	public boolean set3DSelfAdaptiveLevel(int level) throws RemoteException {
		int currentInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();

		DatabaseDesk.getInstance(mContext).updateSelfAdaptiveLevel(level, currentInputSrc);
		Detect3dFormatParameter detect3dFormatPara = new Detect3dFormatParameter();
		// Low: pixel thresholds 4, horizontal and vertical sample counts 7, hit percentage 90.
		if (level == IDatabaseDesk.Enum3DSelfAdaptiveLevel.EN_3D_SELFADAPTIVE_LEVEL_LOW.ordinal()) {
			try {
				detect3dFormatPara.gYPixelThreshold = 4;
				detect3dFormatPara.rCrPixelThreshold = 4;
				detect3dFormatPara.bCbPixelThreshold = 4;
				detect3dFormatPara.horSampleCount = 7;
				detect3dFormatPara.verSampleCount = 7;
				detect3dFormatPara.hitPixelPercentage = 90;
				TvManager.getInstance().getThreeDimensionManager().setDetect3dFormatParameters(detect3dFormatPara);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else if (level == IDatabaseDesk.Enum3DSelfAdaptiveLevel.EN_3D_SELFADAPTIVE_LEVEL_MIDDLE.ordinal()) {
			try {
				detect3dFormatPara.gYPixelThreshold = 8;
				detect3dFormatPara.rCrPixelThreshold = 8;
				detect3dFormatPara.bCbPixelThreshold = 8;
				detect3dFormatPara.horSampleCount = 6;
				detect3dFormatPara.verSampleCount = 6;
				detect3dFormatPara.hitPixelPercentage = 70;
				TvManager.getInstance().getThreeDimensionManager().setDetect3dFormatParameters(detect3dFormatPara);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else if (level == IDatabaseDesk.Enum3DSelfAdaptiveLevel.EN_3D_SELFADAPTIVE_LEVEL_HIGH.ordinal()) {
			try {
				detect3dFormatPara.gYPixelThreshold = 12;
				detect3dFormatPara.rCrPixelThreshold = 12;
				detect3dFormatPara.bCbPixelThreshold = 12;
				detect3dFormatPara.horSampleCount = 5;
				detect3dFormatPara.verSampleCount = 5;
				detect3dFormatPara.hitPixelPercentage = 50;
				TvManager.getInstance().getThreeDimensionManager().setDetect3dFormatParameters(detect3dFormatPara);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	@Override
	public boolean setAdcBlueGain(int gain) throws RemoteException {
		// ADC setters load the record for the current ADC index and set one field on
		// mAdcCalibData. They then pass the same index to setADCGainOffset, which sends a record
		// to the factory manager and stores it under that index.
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		mAdcCalibData.blueGain = gain;
		setADCGainOffset(EnumScalerWindow.E_MAIN_WINDOW, eAdcIdx);
		return true;
	}

	@Override
	public boolean setAdcBlueOffset(int offset) throws RemoteException {
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		mAdcCalibData.blueOffset = offset;
		setADCGainOffset(EnumScalerWindow.E_MAIN_WINDOW, eAdcIdx);
		return true;
	}

	@Override
	public boolean setAdcGreenGain(int gain) throws RemoteException {
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		mAdcCalibData.greenGain = gain;
		setADCGainOffset(EnumScalerWindow.E_MAIN_WINDOW, eAdcIdx);
		return true;
	}

	@Override
	public boolean setAdcGreenOffset(int offset) throws RemoteException {
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		mAdcCalibData.greenOffset = offset;
		setADCGainOffset(EnumScalerWindow.E_MAIN_WINDOW, eAdcIdx);
		return true;
	}

	/**
	 * Accepts any index and ignores it; getAdcIndex always derives the ADC index from the current
	 * source.
	 */
	@Override
	public boolean setAdcIndex(int eIdx) throws RemoteException {
		return true;
	}

	@Override
	public boolean setAdcPhase(int phase) throws RemoteException {
		// The phase is cached before the hardware call, so getAdcPhase reports it even if setPhase
		// throws.
		mPhase = phase;
		try {
			TvManager.getInstance().getPlayerManager().setPhase(mPhase);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean setAdcRedGain(int gain) throws RemoteException {
		int idx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(idx);
		mAdcCalibData.redGain = gain;
		setADCGainOffset(EnumScalerWindow.E_MAIN_WINDOW, idx);
		return true;
	}

	@Override
	public boolean setAdcRedOffset(int offset) throws RemoteException {
		int eAdcIdx = getAdcIndex();
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);
		mAdcCalibData.redOffset = offset;
		setADCGainOffset(EnumScalerWindow.E_MAIN_WINDOW, eAdcIdx);
		return true;
	}

	@Override
	public boolean setAefc43(int aefc_43) throws RemoteException {
		// AEFC setters reload the VD set and narrow the new value to short, so 70000 becomes 4464.
		// They then push the whole set as both init and runtime parameters and store it.
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_43 = (short) aefc_43;
		try {
			// Both calls receive the same object. If the init call throws, the runtime call is
			// skipped, but the database update below still runs.
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		// Runs whether or not the hardware calls succeeded.
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefc44(int aefc_44) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_44 = (short) aefc_44;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefc66Bit76(int aefc66Bit76) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_66_Bit76 = (short) aefc66Bit76;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefc6EBit3210(int aefc6EBit3210) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_6E_Bit3210 = (short) aefc6EBit3210;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefc6EBit7654(int aefc6EBit7654) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_6E_Bit7654 = (short) aefc6EBit7654;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcA0(int aefcA0) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_A0 = (short) aefcA0;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcA1(int aefcA1) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_A1 = (short) aefcA1;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcCB(int aefcCb) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_CB = (short) aefcCb;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcCfBit2Atv(int aefcCfBit2Atv) throws RemoteException {
		// Edits the cached mVdParas without reloading it first, unlike most AEFC setters, then
		// pushes and stores the whole cached set.
		mVdParas.aFEC_CF_Bit2_ATV = (short) aefcCfBit2Atv;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcCfBit2Av(int aefcCfBit2Av) throws RemoteException {
		mVdParas.aFEC_CF_Bit2_AV = (short) aefcCfBit2Av;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcD4(int aefcD4) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_D4 = (short) aefcD4;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcD5Bit2(int aefcD5Bit2) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_D5_Bit2 = (short) aefcD5Bit2;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcD7HighBound(int aefcd7HighBound) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_D7_HIGH_BOUND = (short) aefcd7HighBound;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcD7LowBound(int aefcd7LowBound) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_D7_LOW_BOUND = (short) aefcd7LowBound;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcD8Bit3210(int aefcD8Bit3210) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_D8_Bit3210 = (short) aefcD8Bit3210;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	@Override
	public boolean setAefcD9Bit0(int aefcD9Bit0) throws RemoteException {
		mVdParas = DatabaseDesk.getInstance(mContext).queryNoStandSet();
		mVdParas.aFEC_D9_Bit0 = (short) aefcD9Bit0;
		try {
			TvManager.getInstance().getFactoryManager().setFactoryVdInitParameter(mVdParas);
			TvManager.getInstance().getFactoryManager().setFactoryVdParameter(mVdParas);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVdParas);
		return true;
	}

	/**
	 * Stored only; no hardware call is made for the DSP version.
	 */
	@Override
	public boolean setAudioDspVersion(int audioDspVersion) throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		mFactoryExternSetting.audioDspVersion = (short) audioDspVersion;
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		return true;
	}

	@Override
	public boolean setAudioHiDevMode(int audioHiDevMode) throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		// An out-of-range mode throws ArrayIndexOutOfBoundsException at this lookup, before
		// anything is stored.
		mFactoryExternSetting.eHidevMode = EnumSoundHidevMode.values()[audioHiDevMode];
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		try {
			// After storing, the same mode is sent to the audio manager as ATV HiDev info.
			TvManager.getInstance().getAudioManager().setAtvInfo(EnumAtvInfoType.E_ATV_HIDEV_INFO,
				   EnumSoundHidevMode.values()[audioHiDevMode]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean setAudioNrThreshold(int audioNrThreshold) throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		mFactoryExternSetting.audioNrThr = (short) audioNrThreshold;
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		// The audio manager receives the full int, while the database keeps the short-narrowed
		// value.
		TvManager.getInstance().getAudioManager().setSoundParameter(EnumSoundSetParamType.E_SOUND_SET_PARAM_NR_THRESHOLD_, audioNrThreshold, 0);
		return true;
	}

	@Override
	public boolean setAudioPrescale(int audioPrescaleVal) throws RemoteException {
		// Writes into the cached extern record without reloading it, then saves it and applies the
		// prescale as a basic sound effect.
		mFactoryExternSetting.audioPreScale = (short) audioPrescaleVal;
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		try {
			DtvSoundEffect dtvSoundEff = new DtvSoundEffect();
			dtvSoundEff.preScale = audioPrescaleVal;
			TvManager.getInstance().getAudioManager().setBasicSoundEffect(EnumSoundEffectType.E_PRESCALE, dtvSoundEff);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean setAudioSifThreshold(int audioSifThreshold) throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		mFactoryExternSetting.audioSifThreshold = (short) audioSifThreshold;
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		return true;
	}

	@Override
	public boolean setChinaDescramblerBox(int chinaDescramblerBox) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.chinaDescramblerBox = (short) chinaDescramblerBox;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		// VIF setters store the record and then call InitVif to reinitialise the ATV VIF;
		// setVifVersion is the only VIF setter that skips this step.
		InitVif();
		return true;
	}

	@Override
	public boolean setCurveType(int curveTypeIndex) throws RemoteException {
		// Changes only the in-memory curve selection and stores nothing; the OSD nonlinear getters
		// and setters act on the selected curve afterwards. An index outside EnumNlaSetIndex
		// throws.
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[curveTypeIndex];
		return true;
	}

	@Override
	public boolean setDelayReduce(int delayReduce) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifDelayReduce = (short) delayReduce;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setDtvAvAbnormalDelay(boolean isEnable) throws RemoteException {
		// Uses the cached extern record without reloading it.
		mFactoryExternSetting.isDtvAvAbnormalDelay = isEnable;
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		return true;
	}

	@Override
	public boolean setNoSignalAutoShutdown(boolean isEnable) throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		mFactoryExternSetting.isNoSignalAutoShutdownEnable = isEnable;
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		return true;
	}

	@Override
	public boolean setEnvironment(String name, String value) throws RemoteException {
		// Ignores both arguments and always returns false.
		return false;
	}

	@Override
	public boolean setEnvironmentPowerOnLogoMode(int eLogoMode) throws RemoteException {

		boolean ret = false;
		try {
			// The int is turned back into the enum by ordinal, so it must follow the order that
			// getEnvironmentPowerOnLogoMode returns.
			ret = TvManager.getInstance().setEnvironmentPowerOnLogoMode(EnumPowerOnLogoMode.values()[eLogoMode]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean setEnvironmentPowerOnMusicMode(int eMusicMode) throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().setEnvironmentPowerOnMusicMode(EnumPowerOnMusicMode.values()[eMusicMode]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean setEnvironmentPowerOnMusicVolume(int volume) throws RemoteException {
		boolean ret = false;
		try {
			// The volume is narrowed to short before it is sent, so 70000 would arrive as 4464.
			ret = TvManager.getInstance().getFactoryManager().setEnvironmentPowerOnMusicVolume((short) volume);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean setFactoryPreSetFeature(int factoryPreset) throws RemoteException {
		// Edits the cached extern record and saves it; nothing is sent to hardware.
		mFactoryExternSetting.eFactoryPreset = IDatabaseDesk.EnumFactoryPreSet.values()[factoryPreset];
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);

		return true;
	}

	@Override
	public boolean setGainDistributionThreshold(int gainDistributionThreshold) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.gainDistributionThr = (short) gainDistributionThreshold;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setLvdsEnable(boolean lvdsSscEnable) throws RemoteException {
		// SSC setters reload the record, change one field, save it, and then call
		// updateSscParameter through UpdateSscPara.
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		mSscSet.isLvdsSscEnable = lvdsSscEnable;
		DatabaseDesk.getInstance(mContext).updateSSCAdjust(mSscSet);
		UpdateSscPara();
		return true;
	}

	@Override
	public boolean setLvdsModulation(int lvdsSscSpan) throws RemoteException {
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		mSscSet.lvdsSscSpan = lvdsSscSpan;
		DatabaseDesk.getInstance(mContext).updateSSCAdjust(mSscSet);
		UpdateSscPara();
		return true;
	}

	@Override
	public boolean setLvdsPercentage(int lvdsSscStep) throws RemoteException {
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		mSscSet.lvdsSscStep = lvdsSscStep;
		DatabaseDesk.getInstance(mContext).updateSSCAdjust(mSscSet);
		UpdateSscPara();
		return true;
	}

	@Override
	public boolean setMiuEnable(boolean miuSscEnable) throws RemoteException {

		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		mSscSet.isMiuSscEnable = miuSscEnable;
		DatabaseDesk.getInstance(mContext).updateSSCAdjust(mSscSet);
		UpdateSscPara();
		return true;
	}

	@Override
	public boolean setMiuModulation(int miuSscSpan) throws RemoteException {
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		// The span is written to all three MIU fields, but getMiuModulation reports only MIU0.
		mSscSet.miu0SscSpan = miuSscSpan;
		mSscSet.miu1SscSpan = miuSscSpan;
		mSscSet.miu2SscSpan = miuSscSpan;
		DatabaseDesk.getInstance(mContext).updateSSCAdjust(mSscSet);
		UpdateSscPara();
		return true;
	}

	@Override
	public boolean setMiuPercentage(int miuSscStep) throws RemoteException {
		mSscSet = DatabaseDesk.getInstance(mContext).querySSCAdjust();
		// The step is written to all three MIU fields, but getMiuPercentage reports only MIU0.
		mSscSet.miu0SscStep = miuSscStep;
		mSscSet.miu1SscStep = miuSscStep;
		mSscSet.miu2SscStep = miuSscStep;
		DatabaseDesk.getInstance(mContext).updateSSCAdjust(mSscSet);
		UpdateSscPara();
		return true;
	}

	@Override
	public boolean setOsdV0Nonlinear(int nonlinearVal) throws RemoteException {
		// Carries the selected curve across the reload, the same way the nonlinear getters do.
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];
		// The value is narrowed to short for storage, while the volume branch below sends it as a
		// byte.
		mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V0 = (short) nonlinearVal;
		// Only the entry for the selected curve is written, keyed by its index.
		DatabaseDesk.getInstance(mContext).updateNonLinearAdjust(mFactoryNLASet.nlaSetting[typeIndex], typeIndex);
		// After storing, one setting of the selected curve's kind is re-applied. Volume gets
		// nonlinearVal itself, the picture settings get this point's OSD value (0 here), and a
		// curve not listed applies nothing.
		switch (mFactoryNLASet.eNlaSetIndex) {
		case E_VOLUME:
			try {
				// The byte cast keeps the low eight bits, so 200 becomes -56 and 256 becomes 0.
				TvManager.getInstance().getAudioManager()
						.setAudioVolume(EnumAudioVolumeSourceType.E_VOL_SOURCE_SPEAKER_OUT, (byte) nonlinearVal);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		// The picture branches pass this point's fixed OSD value rather than nonlinearVal.
		case E_BRIGHTNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeBrightness((short) 0);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_CONTRAST:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeContrast((short) 0);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SATURATION:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeColor((short) 0);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SHARPNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeSharpness((short) 0);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_HUE:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeTint((short) 0);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_BACKLIGHT:
			try {
				TvManager.getInstance().getPictureManager().setBacklight(0);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Same flow as setOsdV0Nonlinear for the OSD_V100 point, re-applying picture settings at 100.
	 */
	@Override
	public boolean setOsdV100Nonlinear(int nonlinearVal) throws RemoteException {
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];
		mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V100 = (short) nonlinearVal;
		DatabaseDesk.getInstance(mContext).updateNonLinearAdjust(mFactoryNLASet.nlaSetting[typeIndex], typeIndex);
		switch (mFactoryNLASet.eNlaSetIndex) {
		case E_VOLUME:
			try {
				TvManager.getInstance().getAudioManager()
						.setAudioVolume(EnumAudioVolumeSourceType.E_VOL_SOURCE_SPEAKER_OUT, (byte) nonlinearVal);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_BRIGHTNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeBrightness((short) 100);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_CONTRAST:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeContrast((short) 100);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SATURATION:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeColor((short) 100);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SHARPNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeSharpness((short) 100);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_HUE:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeTint((short) 100);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_BACKLIGHT:
			try {
				TvManager.getInstance().getPictureManager().setBacklight(100);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Same flow as setOsdV0Nonlinear for the OSD_V25 point, re-applying picture settings at 25.
	 */
	@Override
	public boolean setOsdV25Nonlinear(int nonlinearVal) throws RemoteException {
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];
		mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V25 = (short) nonlinearVal;
		DatabaseDesk.getInstance(mContext).updateNonLinearAdjust(mFactoryNLASet.nlaSetting[typeIndex], typeIndex);
		switch (mFactoryNLASet.eNlaSetIndex) {
		case E_VOLUME:
			try {
				TvManager.getInstance().getAudioManager()
						.setAudioVolume(EnumAudioVolumeSourceType.E_VOL_SOURCE_SPEAKER_OUT, (byte) nonlinearVal);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_BRIGHTNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeBrightness((short) 25);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_CONTRAST:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeContrast((short) 25);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SATURATION:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeColor((short) 25);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SHARPNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeSharpness((short) 25);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_HUE:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeTint((short) 25);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_BACKLIGHT:
			try {
				TvManager.getInstance().getPictureManager().setBacklight(25);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Same flow as setOsdV0Nonlinear for the OSD_V50 point, re-applying picture settings at 50.
	 */
	@Override
	public boolean setOsdV50Nonlinear(int nonlinearVal) throws RemoteException {
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];
		mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V50 = (short) nonlinearVal;
		DatabaseDesk.getInstance(mContext).updateNonLinearAdjust(mFactoryNLASet.nlaSetting[typeIndex], typeIndex);
		switch (mFactoryNLASet.eNlaSetIndex) {
		case E_VOLUME:
			try {
				TvManager.getInstance().getAudioManager()
						.setAudioVolume(EnumAudioVolumeSourceType.E_VOL_SOURCE_SPEAKER_OUT, (byte) nonlinearVal);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_BRIGHTNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeBrightness((short) 50);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_CONTRAST:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeContrast((short) 50);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SATURATION:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeColor((short) 50);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SHARPNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeSharpness((short) 50);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_HUE:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeTint((short) 50);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_BACKLIGHT:
			try {
				TvManager.getInstance().getPictureManager().setBacklight(50);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Same flow as setOsdV0Nonlinear for the OSD_V75 point, re-applying picture settings at 75.
	 */
	@Override
	public boolean setOsdV75Nonlinear(int nonlinearVal) throws RemoteException {
		int typeIndex = mFactoryNLASet.eNlaSetIndex.ordinal();
		mFactoryNLASet = DatabaseDesk.getInstance(mContext).queryNonLinearAdjusts();
		mFactoryNLASet.eNlaSetIndex = IDatabaseDesk.EnumNlaSetIndex.values()[typeIndex];
		mFactoryNLASet.nlaSetting[typeIndex].u8OSD_V75 = (short) nonlinearVal;
		DatabaseDesk.getInstance(mContext).updateNonLinearAdjust(mFactoryNLASet.nlaSetting[typeIndex], typeIndex);
		switch (mFactoryNLASet.eNlaSetIndex) {
		case E_VOLUME:
			try {
				TvManager.getInstance().getAudioManager()
						.setAudioVolume(EnumAudioVolumeSourceType.E_VOL_SOURCE_SPEAKER_OUT, (byte) nonlinearVal);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_BRIGHTNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeBrightness((short) 75);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_CONTRAST:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeContrast((short) 75);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SATURATION:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeColor((short) 75);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_SHARPNESS:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeSharpness((short) 75);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_HUE:
			try {
				TvManager.getInstance().getPictureManager().setPictureModeTint((short) 75);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		case E_BACKLIGHT:
			try {
				TvManager.getInstance().getPictureManager().setBacklight(75);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Sets hCropLeft of the overscan entry for mOverscanSourceType, applies all four crop values
	 * of that entry through setOverscan, and stores the table. Returns false for a source without
	 * a table.
	 */
	@Override
	public boolean setOverScanHPosition(int hPosition) throws RemoteException {
		boolean ok = true;

		int inputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int arcMode = DatabaseDesk.getInstance(mContext).queryArcMode(inputSrc);
		// The resolution index is fetched for every source, but only the YPbPr, HDMI and DTV
		// branches use it.
		int currentResolution = GetResolutionMapping(mOverscanSourceType);
		int lastSetPqVideoStandardValue = 0;

		try {
			lastSetPqVideoStandardValue = TvManager.getInstance().getPlayerManager().getVideoStandard().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		// The setters decode the ordinal with IDatabaseDesk.EnumVideoStandardType, as every
		// overscan getter except getOverScanHPosition does.
		IDatabaseDesk.EnumVideoStandardType lastVideoStandardMode = IDatabaseDesk.EnumVideoStandardType.values()[lastSetPqVideoStandardValue];
		switch (mOverscanSourceType) {
		case E_INPUT_SOURCE_VGA:
		case E_INPUT_SOURCE_CVBS:
		case E_INPUT_SOURCE_CVBS2:
		case E_INPUT_SOURCE_CVBS3:
		case E_INPUT_SOURCE_CVBS4:
		case E_INPUT_SOURCE_CVBS5:
		case E_INPUT_SOURCE_CVBS6:
		case E_INPUT_SOURCE_CVBS7:
		case E_INPUT_SOURCE_CVBS8:
		case E_INPUT_SOURCE_SVIDEO:
		case E_INPUT_SOURCE_SVIDEO2:
		case E_INPUT_SOURCE_SVIDEO3:
		case E_INPUT_SOURCE_SVIDEO4:
		case E_INPUT_SOURCE_SCART:
		case E_INPUT_SOURCE_SCART2:
			int eVDSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}

			// The cached table is edited in place, so the getters see the new value whether or not
			// the hardware and database calls succeed.
			mFactoryVDOverscanSet[eVDSinType][arcMode].hCropLeft = (short) hPosition;
			// setOverscan takes the crops in the order vCropDown, vCropUp, hCropRight, hCropLeft.
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryVDOverscanSet[eVDSinType][arcMode].vCropDown,
								mFactoryVDOverscanSet[eVDSinType][arcMode].vCropUp,
								mFactoryVDOverscanSet[eVDSinType][arcMode].hCropRight,
								mFactoryVDOverscanSet[eVDSinType][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			// VD rows are saved with updateOverscanAdjust, and each other table has its own update
			// method. The whole table is passed along with the row and column that changed.
			DatabaseDesk.getInstance(mContext).updateOverscanAdjust(eVDSinType, arcMode, mFactoryVDOverscanSet);
			break;
		case E_INPUT_SOURCE_ATV:
			int eVDatvSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropLeft = (short) hPosition;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropDown,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropUp,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropRight,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			// ATV rows are saved through updateATVOverscanAdjust with the signal row and arcMode.
			DatabaseDesk.getInstance(mContext).updateATVOverscanAdjust(eVDatvSinType, arcMode,
					mFactoryATVOverscanSet);
			break;
		case E_INPUT_SOURCE_YPBPR:
		case E_INPUT_SOURCE_YPBPR2:
		case E_INPUT_SOURCE_YPBPR3:
			// YPbPr, HDMI and DTV use the resolution row fetched above, independent of the video
			// standard.
			mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropLeft = (short) hPosition;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateYPbPrOverscanAdjust(currentResolution, arcMode,
					mFactoryYPbPrOverscanSet);
			break;
		case E_INPUT_SOURCE_HDMI:
		case E_INPUT_SOURCE_HDMI2:
		case E_INPUT_SOURCE_HDMI3:
		case E_INPUT_SOURCE_HDMI4:
			mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropLeft = (short) hPosition;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateHDMIOverscanAdjust(currentResolution, arcMode,
					mFactoryHDMIOverscanSet);
			break;
		case E_INPUT_SOURCE_DTV:
			mFactoryDTVOverscanSet[currentResolution][arcMode].hCropLeft = (short) hPosition;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryDTVOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryDTVOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryDTVOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryDTVOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateDTVOverscanAdjust(currentResolution, arcMode,
					mFactoryDTVOverscanSet);
			break;
		// For an unmatched source, no hardware call or database write happens.
		default:
			ok = false;
			break;
		}
		return ok;
	}

	/**
	 * Same flow as setOverScanHPosition, writing hCropRight.
	 */
	@Override
	public boolean setOverScanHSize(int hSize) throws RemoteException {
		boolean ok = true;

		int inputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int arcMode = DatabaseDesk.getInstance(mContext).queryArcMode(inputSrc);
		int currentResolution = GetResolutionMapping(mOverscanSourceType);
		int lastSetPqVideoStandardValue = 0;

		try {
			lastSetPqVideoStandardValue = TvManager.getInstance().getPlayerManager().getVideoStandard().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		IDatabaseDesk.EnumVideoStandardType lastVideoStandardMode = IDatabaseDesk.EnumVideoStandardType.values()[lastSetPqVideoStandardValue];
		switch (mOverscanSourceType) {
		case E_INPUT_SOURCE_VGA:
		case E_INPUT_SOURCE_CVBS:
		case E_INPUT_SOURCE_CVBS2:
		case E_INPUT_SOURCE_CVBS3:
		case E_INPUT_SOURCE_CVBS4:
		case E_INPUT_SOURCE_CVBS5:
		case E_INPUT_SOURCE_CVBS6:
		case E_INPUT_SOURCE_CVBS7:
		case E_INPUT_SOURCE_CVBS8:
		case E_INPUT_SOURCE_SVIDEO:
		case E_INPUT_SOURCE_SVIDEO2:
		case E_INPUT_SOURCE_SVIDEO3:
		case E_INPUT_SOURCE_SVIDEO4:
		case E_INPUT_SOURCE_SCART:
		case E_INPUT_SOURCE_SCART2:
			int eVDSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			mFactoryVDOverscanSet[eVDSinType][arcMode].hCropRight = (short) hSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryVDOverscanSet[eVDSinType][arcMode].vCropDown,
								mFactoryVDOverscanSet[eVDSinType][arcMode].vCropUp,
								mFactoryVDOverscanSet[eVDSinType][arcMode].hCropRight,
								mFactoryVDOverscanSet[eVDSinType][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateOverscanAdjust(eVDSinType, arcMode, mFactoryVDOverscanSet);
			break;
		case E_INPUT_SOURCE_ATV:
			int eVDatvSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}

			mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropRight = (short) hSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropDown,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropUp,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropRight,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateATVOverscanAdjust(eVDatvSinType, arcMode,
					mFactoryATVOverscanSet);
			break;
		case E_INPUT_SOURCE_YPBPR:
		case E_INPUT_SOURCE_YPBPR2:
		case E_INPUT_SOURCE_YPBPR3:
			mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropRight = (short) hSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateYPbPrOverscanAdjust(currentResolution, arcMode,
					mFactoryYPbPrOverscanSet);
			break;
		case E_INPUT_SOURCE_HDMI:
		case E_INPUT_SOURCE_HDMI2:
		case E_INPUT_SOURCE_HDMI3:
		case E_INPUT_SOURCE_HDMI4:
			mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropRight = (short) hSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateHDMIOverscanAdjust(currentResolution, arcMode,
					mFactoryHDMIOverscanSet);
			break;
		case E_INPUT_SOURCE_DTV:
			mFactoryDTVOverscanSet[currentResolution][arcMode].hCropRight = (short) hSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryDTVOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryDTVOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryDTVOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryDTVOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateDTVOverscanAdjust(currentResolution, arcMode,
					mFactoryDTVOverscanSet);
			break;
		default:
			ok = false;
			break;
		}
		return ok;
	}

	@Override
	public boolean setOverScanSourceType(int type) throws RemoteException {
		try {
			// Switches the live input source first. An out-of-range type throws
			// ArrayIndexOutOfBoundsException at this lookup, which the TvCommonException catch
			// does not take.
			TvManager.getInstance().setInputSource(EnumInputSource.values()[type]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		// Recorded even if the input switch threw TvCommonException, so overscan calls then follow
		// this type.
		mOverscanSourceType = EnumInputSource.values()[type];
		return true;
	}

	/**
	 * Same flow as setOverScanHPosition, writing vCropDown.
	 */
	@Override
	public boolean setOverScanVPosition(int vPosition) throws RemoteException {
		boolean ok = true;

		int inputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int arcMode = DatabaseDesk.getInstance(mContext).queryArcMode(inputSrc);
		int currentResolution = GetResolutionMapping(mOverscanSourceType);
		int lastSetPqVideoStandardValue = 0;

		try {
			lastSetPqVideoStandardValue = TvManager.getInstance().getPlayerManager().getVideoStandard().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		IDatabaseDesk.EnumVideoStandardType lastVideoStandardMode = IDatabaseDesk.EnumVideoStandardType.values()[lastSetPqVideoStandardValue];
		switch (mOverscanSourceType) {
		case E_INPUT_SOURCE_VGA:
		case E_INPUT_SOURCE_CVBS:
		case E_INPUT_SOURCE_CVBS2:
		case E_INPUT_SOURCE_CVBS3:
		case E_INPUT_SOURCE_CVBS4:
		case E_INPUT_SOURCE_CVBS5:
		case E_INPUT_SOURCE_CVBS6:
		case E_INPUT_SOURCE_CVBS7:
		case E_INPUT_SOURCE_CVBS8:
		case E_INPUT_SOURCE_SVIDEO:
		case E_INPUT_SOURCE_SVIDEO2:
		case E_INPUT_SOURCE_SVIDEO3:
		case E_INPUT_SOURCE_SVIDEO4:
		case E_INPUT_SOURCE_SCART:
		case E_INPUT_SOURCE_SCART2:
			int eVDSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			mFactoryVDOverscanSet[eVDSinType][arcMode].vCropDown = (short) vPosition;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryVDOverscanSet[eVDSinType][arcMode].vCropDown,
								mFactoryVDOverscanSet[eVDSinType][arcMode].vCropUp,
								mFactoryVDOverscanSet[eVDSinType][arcMode].hCropRight,
								mFactoryVDOverscanSet[eVDSinType][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateOverscanAdjust(eVDSinType, arcMode, mFactoryVDOverscanSet);
			break;
		case E_INPUT_SOURCE_ATV:
			int eVDatvSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}
			mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropDown = (short) vPosition;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropDown,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropUp,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropRight,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateATVOverscanAdjust(eVDatvSinType, arcMode,
					mFactoryATVOverscanSet);
			break;
		case E_INPUT_SOURCE_YPBPR:
		case E_INPUT_SOURCE_YPBPR2:
		case E_INPUT_SOURCE_YPBPR3:
			mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropDown = (short) vPosition;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateYPbPrOverscanAdjust(currentResolution, arcMode,
					mFactoryYPbPrOverscanSet);
			break;
		case E_INPUT_SOURCE_HDMI:
		case E_INPUT_SOURCE_HDMI2:
		case E_INPUT_SOURCE_HDMI3:
		case E_INPUT_SOURCE_HDMI4:
			mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropDown = (short) vPosition;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateHDMIOverscanAdjust(currentResolution, arcMode,
					mFactoryHDMIOverscanSet);
			break;
		case E_INPUT_SOURCE_DTV:
			mFactoryDTVOverscanSet[currentResolution][arcMode].vCropDown = (short) vPosition;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryDTVOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryDTVOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryDTVOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryDTVOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateDTVOverscanAdjust(currentResolution, arcMode,
					mFactoryDTVOverscanSet);
			break;
		default:
			ok = false;
			break;
		}
		return ok;
	}

	/**
	 * Same flow as setOverScanHPosition, writing vCropUp.
	 */
	@Override
	public boolean setOverScanVSize(int vSize) throws RemoteException {
		boolean ok = true;

		int inputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int arcMode = DatabaseDesk.getInstance(mContext).queryArcMode(inputSrc);
		int currentResolution = GetResolutionMapping(mOverscanSourceType);
		int lastSetPqVideoStandardValue = 0;

		try {
			lastSetPqVideoStandardValue = TvManager.getInstance().getPlayerManager().getVideoStandard().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		IDatabaseDesk.EnumVideoStandardType lastVideoStandardMode = IDatabaseDesk.EnumVideoStandardType.values()[lastSetPqVideoStandardValue];
		switch (mOverscanSourceType) {
		case E_INPUT_SOURCE_VGA:
		case E_INPUT_SOURCE_CVBS:
		case E_INPUT_SOURCE_CVBS2:
		case E_INPUT_SOURCE_CVBS3:
		case E_INPUT_SOURCE_CVBS4:
		case E_INPUT_SOURCE_CVBS5:
		case E_INPUT_SOURCE_CVBS6:
		case E_INPUT_SOURCE_CVBS7:
		case E_INPUT_SOURCE_CVBS8:
		case E_INPUT_SOURCE_SVIDEO:
		case E_INPUT_SOURCE_SVIDEO2:
		case E_INPUT_SOURCE_SVIDEO3:
		case E_INPUT_SOURCE_SVIDEO4:
		case E_INPUT_SOURCE_SCART:
		case E_INPUT_SOURCE_SCART2:
			int eVDSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}

			mFactoryVDOverscanSet[eVDSinType][arcMode].vCropUp = (short) vSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryVDOverscanSet[eVDSinType][arcMode].vCropDown,
								mFactoryVDOverscanSet[eVDSinType][arcMode].vCropUp,
								mFactoryVDOverscanSet[eVDSinType][arcMode].hCropRight,
								mFactoryVDOverscanSet[eVDSinType][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateOverscanAdjust(eVDSinType, arcMode, mFactoryVDOverscanSet);
			break;
		case E_INPUT_SOURCE_ATV:
			int eVDatvSinType = 0;
			switch (lastVideoStandardMode) {
			case E_PAL_BGHI:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			case E_NTSC_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC.ordinal();
				break;
			case E_SECAM:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_SECAM.ordinal();
				break;
			case E_NTSC_44:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			case E_PAL_M:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_M.ordinal();
				break;
			case E_PAL_N:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL_NC.ordinal();
				break;
			case E_PAL_60:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_NTSC_443.ordinal();
				break;
			default:
				eVDatvSinType = IDatabaseDesk.EnumVdSignalType.E_PAL.ordinal();
				break;
			}

			mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropUp = (short) vSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropDown,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].vCropUp,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropRight,
								mFactoryATVOverscanSet[eVDatvSinType][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateATVOverscanAdjust(eVDatvSinType, arcMode,
					mFactoryATVOverscanSet);
			break;
		case E_INPUT_SOURCE_YPBPR:
		case E_INPUT_SOURCE_YPBPR2:
		case E_INPUT_SOURCE_YPBPR3:
			mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropUp = (short) vSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryYPbPrOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateYPbPrOverscanAdjust(currentResolution, arcMode,
					mFactoryYPbPrOverscanSet);
			break;
		case E_INPUT_SOURCE_HDMI:
		case E_INPUT_SOURCE_HDMI2:
		case E_INPUT_SOURCE_HDMI3:
		case E_INPUT_SOURCE_HDMI4:
			mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropUp = (short) vSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryHDMIOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateHDMIOverscanAdjust(currentResolution, arcMode,
					mFactoryHDMIOverscanSet);
			break;
		case E_INPUT_SOURCE_DTV:
			mFactoryDTVOverscanSet[currentResolution][arcMode].vCropUp = (short) vSize;
			try {
				TvManager.getInstance().getPictureManager()
						.setOverscan(mFactoryDTVOverscanSet[currentResolution][arcMode].vCropDown,
								mFactoryDTVOverscanSet[currentResolution][arcMode].vCropUp,
								mFactoryDTVOverscanSet[currentResolution][arcMode].hCropRight,
								mFactoryDTVOverscanSet[currentResolution][arcMode].hCropLeft);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
			DatabaseDesk.getInstance(mContext).updateDTVOverscanAdjust(currentResolution, arcMode,
					mFactoryDTVOverscanSet);
			break;
		default:
			ok = false;
			break;
		}
		return ok;
	}

	@Override
	public boolean setPanelSwing(int panelSwingVal) throws RemoteException {
		// Caches and applies the swing level, then saves the cached extern record even if
		// setSwingLevel failed.
		mFactoryExternSetting.panelSwingVal = (short) panelSwingVal;
		try {
			TvManager.getInstance().getPictureManager().setSwingLevel((short) panelSwingVal);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		return true;
	}

	@Override
	public boolean setPeqFoCoarse(int index, int coarseVal) throws RemoteException {
		// PEQ setters reload the bands, change one field of the indexed band, save that band and
		// push all three bands through setPEQ.
		mFactoryPEQSet = DatabaseDesk.getInstance(mContext).queryPEQAdjusts();
		mFactoryPEQSet.peqParams[index].foh = coarseVal;
		DatabaseDesk.getInstance(mContext).updatePEQAdjust(mFactoryPEQSet.peqParams[index], index);
		// setPEQ reads mFactoryPEQSet, which was just reloaded and edited above, so the new value
		// is included.
		setPEQ();
		return true;
	}

	@Override
	public boolean setPeqFoFine(int index, int fineVal) throws RemoteException {
		mFactoryPEQSet = DatabaseDesk.getInstance(mContext).queryPEQAdjusts();
		mFactoryPEQSet.peqParams[index].fol = fineVal;
		DatabaseDesk.getInstance(mContext).updatePEQAdjust(mFactoryPEQSet.peqParams[index], index);
		setPEQ();
		return true;
	}

	@Override
	public boolean setPeqGain(int index, int gainVal) throws RemoteException {
		mFactoryPEQSet = DatabaseDesk.getInstance(mContext).queryPEQAdjusts();
		mFactoryPEQSet.peqParams[index].gain = gainVal;
		DatabaseDesk.getInstance(mContext).updatePEQAdjust(mFactoryPEQSet.peqParams[index], index);
		setPEQ();
		return true;
	}

	@Override
	public boolean setPeqQ(int index, int value) throws RemoteException {
		mFactoryPEQSet = DatabaseDesk.getInstance(mContext).queryPEQAdjusts();
		mFactoryPEQSet.peqParams[index].qValue = value;
		DatabaseDesk.getInstance(mContext).updatePEQAdjust(mFactoryPEQSet.peqParams[index], index);
		setPEQ();
		return true;
	}

	@Override
	public boolean setPowerOnMode(int factoryPowerMode) throws RemoteException {
		// The ordinal is mapped back to EnumAcOnPowerOnMode before the try, so an out-of-range
		// value throws rather than returning false.
		EnumAcOnPowerOnMode poweronmode = EnumAcOnPowerOnMode.values()[factoryPowerMode];
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getFactoryManager().setEnvironmentPowerMode(poweronmode);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean setTestPattern(int testPatternMode) throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		mFactoryExternSetting.eTestPatternMode = IDatabaseDesk.EnumTestPatternMode.values()[testPatternMode];
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		try {
			// The same index serves as an EnumTestPatternMode ordinal for storage and an
			// EnumScreenMute ordinal for display, so both enums must list patterns in the same
			// order.
			TvManager.getInstance().getFactoryManager().setVideoTestPattern(EnumScreenMute.values()[testPatternMode]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Always returns true, even if the factory manager call throws.
	 */
	@Override
	public boolean setUartOnOff(boolean isEnable) throws RemoteException {
		try {
			TvManager.getInstance().getFactoryManager().setUartEnv(isEnable);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Stored only; no hardware call is made.
	 */
	@Override
	public boolean setVdDspVersion(int vdDspVersion) throws RemoteException {
		mFactoryExternSetting = DatabaseDesk.getInstance(mContext).queryFactoryExtern();
		mFactoryExternSetting.vdDspVersion = (short) vdDspVersion;
		DatabaseDesk.getInstance(mContext).updateFactoryExtern(mFactoryExternSetting);
		return true;
	}

	@Override
	public boolean setVifAgcRef(int vifAgcRef) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifAgcRefNegative = (short) vifAgcRef;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setVifAsiaSignalOption(boolean vifAsiaSignalOption) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifAsiaSignalOption = vifAsiaSignalOption;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setVifClampGainOvNegative(int vifClampGainOvNegative) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifClampgainGainOvNegative = vifClampGainOvNegative;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setVifCrKi(int vifCrKi) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifCrKi = (short) vifCrKi;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setVifCrKp(int vifCrKp) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifCrKp = (short) vifCrKp;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setVifCrKpKiAdjust(boolean vifCrKpKiAdjust) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifCrKpKiAdjust = vifCrKpKiAdjust;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setVifCrThreshold(int vifCrThreshold) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifCrThr = vifCrThreshold;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setVifOverModulation(boolean vifOverModulation) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifOverModulation = vifOverModulation;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setVifTop(int vifTop) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifTop = (short) vifTop;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	/**
	 * Stores the version without calling InitVif.
	 */
	@Override
	public boolean setVifVersion(int vifVersion) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifVersion = (short) vifVersion;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		return true;
	}

	@Override
	public boolean setVifVgaMaximum(int vifVgaMaximum) throws RemoteException {
		mVifSet = DatabaseDesk.getInstance(mContext).queryNoStandVifSet();
		mVifSet.vifVgaMaximum = vifVgaMaximum;
		DatabaseDesk.getInstance(mContext).updateNonStandardAdjust(mVifSet);
		InitVif();
		return true;
	}

	@Override
	public boolean setWatchDogMode(boolean isEnable) throws RemoteException {
		// The flag is stored first, then the watchdog is enabled or disabled. A failing hardware
		// call leaves the stored flag changed.
		DatabaseDesk.getInstance(mContext).updateUserSysSetting(
				IDatabaseDesk.EnumUserSettingField.E_ENABLE_WDT, isEnable ? 1 : 0);
		try {
			if (isEnable) {
				TvManager.getInstance().getFactoryManager().enableWdt();
			} else {
				TvManager.getInstance().getFactoryManager().disableWdt();
			}
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean setWbBlueGain(int blueGain) throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		// White-balance setters use the getters' lookup and change one field in the freshly loaded
		// table. They then pass both indexes to setWBGainOffset, which applies and stores that
		// entry.
		mFactoryColorTmpEx.colorTempExData[idxC][srcId].blueGain = blueGain;
		setWBGainOffset(idxC,curInputSrc,srcId);
		return true;
	}

	@Override
	public boolean setWbBlueOffset(int blueOffset) throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		mFactoryColorTmpEx.colorTempExData[idxC][srcId].blueOffset = blueOffset;
		setWBGainOffset(idxC,curInputSrc,srcId);
		return true;
	}

	@Override
	public boolean setWbGreenGain(int greenGain) throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		mFactoryColorTmpEx.colorTempExData[idxC][srcId].greenGain = greenGain;
		setWBGainOffset(idxC,curInputSrc,srcId);
		return true;
	}

	@Override
	public boolean setWbGreenOffset(int greenOffset) throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		mFactoryColorTmpEx.colorTempExData[idxC][srcId].greenOffset = greenOffset;
		setWBGainOffset(idxC,curInputSrc,srcId);
		return true;
	}

	@Override
	public boolean setWbRedGain(int redGain) throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		mFactoryColorTmpEx.colorTempExData[idxC][srcId].redGain = redGain;
		setWBGainOffset(idxC,curInputSrc,srcId);
		return true;
	}

	@Override
	public boolean setWbRedOffset(int redOffset) throws RemoteException {
		int curInputSrc = DatabaseDesk.getInstance(mContext).queryCurrentInputSource();
		int idxP = DatabaseDesk.getInstance(mContext).queryePicMode(curInputSrc);
		int idxC = DatabaseDesk.getInstance(mContext).queryColorTmpIdx(curInputSrc, idxP);
		int srcId = InputSourceTransfer(EnumInputSource.values()[curInputSrc]).ordinal();
		mFactoryColorTmpEx = DatabaseDesk.getInstance(mContext).queryFactoryColorTempExData();
		mFactoryColorTmpEx.colorTempExData[idxC][srcId].redOffset = redOffset;
		setWBGainOffset(idxC,curInputSrc,srcId);
		return true;
	}

	/**
	 * Returns the handler in a slot, or null for an empty slot or an index of MAX_HANDLE_NUM or
	 * more. Negative indexes are not checked and throw ArrayIndexOutOfBoundsException.
	 */
	public Handler getHandler(final int index) {
		return index < MAX_HANDLE_NUM ? mHandlers[index] : null;
	}

	/**
	 * Registers a handler in a slot, or clears it when given null; indexes of MAX_HANDLE_NUM or
	 * more are silently ignored. execAutoAdc reads slot 1.
	 */
	public void setHandler(final int index, Handler handler) {
		if (index < MAX_HANDLE_NUM) {
			mHandlers[index] = handler;
		}
	}

	/**
	 * Asks the factory manager which resolution row applies to a source.
	 */
	private int GetResolutionMapping(TvOsType.EnumInputSource enCurrentInputType) {
		int currentResolution = 0;

		try {
			currentResolution = TvManager.getInstance().getFactoryManager()
					.getResolutionMappingIndex(enCurrentInputType);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		// Returns 0 if the manager call threw, so the overscan methods then use the first row of
		// their table.
		return currentResolution;
	}

	/**
	 * Folds input sources into colour-temperature table groups. Each family of CVBS, S-video,
	 * SCART and YPbPr ports shares one column, HDMI and DVI ports share E_HDMI, and storage, KTV,
	 * JPEG, DTV2 and STORAGE2 go to E_OTHERS.
	 */
	private EnumColorTempExInputSource InputSourceTransfer(EnumInputSource inputSrc) {
		EnumColorTempExInputSource outputSrc = EnumColorTempExInputSource.E_NONE;
		switch (inputSrc) {
		case E_INPUT_SOURCE_VGA:
			outputSrc = EnumColorTempExInputSource.E_VGA;
			break;
		case E_INPUT_SOURCE_CVBS:
		case E_INPUT_SOURCE_CVBS2:
		case E_INPUT_SOURCE_CVBS3:
		case E_INPUT_SOURCE_CVBS4:
		case E_INPUT_SOURCE_CVBS5:
		case E_INPUT_SOURCE_CVBS6:
		case E_INPUT_SOURCE_CVBS7:
		case E_INPUT_SOURCE_CVBS8:
		// The _MAX markers map to the same group as their family.
		case E_INPUT_SOURCE_CVBS_MAX:
			outputSrc = EnumColorTempExInputSource.E_CVBS;
			break;
		case E_INPUT_SOURCE_SVIDEO:
		case E_INPUT_SOURCE_SVIDEO2:
		case E_INPUT_SOURCE_SVIDEO3:
		case E_INPUT_SOURCE_SVIDEO4:
		case E_INPUT_SOURCE_SVIDEO_MAX:
			outputSrc = EnumColorTempExInputSource.E_SVIDEO;
			break;
		case E_INPUT_SOURCE_SCART:
		case E_INPUT_SOURCE_SCART2:
		case E_INPUT_SOURCE_SCART_MAX:
			outputSrc = EnumColorTempExInputSource.E_SCART;
			break;
		case E_INPUT_SOURCE_ATV:
			outputSrc = EnumColorTempExInputSource.E_ATV;
			break;
		case E_INPUT_SOURCE_YPBPR:
		case E_INPUT_SOURCE_YPBPR2:
		case E_INPUT_SOURCE_YPBPR3:
		case E_INPUT_SOURCE_YPBPR_MAX:
			outputSrc = EnumColorTempExInputSource.E_YPBPR;
			break;
		case E_INPUT_SOURCE_HDMI:
		case E_INPUT_SOURCE_HDMI2:
		case E_INPUT_SOURCE_HDMI3:
		case E_INPUT_SOURCE_HDMI4:
		case E_INPUT_SOURCE_DVI:
		case E_INPUT_SOURCE_DVI2:
		case E_INPUT_SOURCE_DVI3:
		case E_INPUT_SOURCE_DVI4:
		case E_INPUT_SOURCE_DVI_MAX:
		case E_INPUT_SOURCE_HDMI_MAX:
			outputSrc = EnumColorTempExInputSource.E_HDMI;
			break;
		case E_INPUT_SOURCE_DTV:
			outputSrc = EnumColorTempExInputSource.E_DTV;
			break;
		case E_INPUT_SOURCE_STORAGE:
		case E_INPUT_SOURCE_KTV:
		case E_INPUT_SOURCE_JPEG:
		case E_INPUT_SOURCE_DTV2:
		case E_INPUT_SOURCE_STORAGE2:
			outputSrc = EnumColorTempExInputSource.E_OTHERS;
			break;
		case E_INPUT_SOURCE_NUM:
		case E_INPUT_SOURCE_NONE:
			outputSrc = EnumColorTempExInputSource.E_NONE;
			break;
		// Any source not listed keeps E_NONE.
		default:
			break;
		}
		return outputSrc;
	}

	/**
	 * Copies srcFile to destFile and returns whether the bytes were written; a missing or
	 * unreadable source gives false.
	 */
	private boolean copyFile(File srcFile, File destFile) {
		boolean result;
		try {
			InputStream in = new FileInputStream(srcFile);
			try {
				result = copyToFile(in, destFile);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			result = false;
		}
		// chmod runs on every path, even after a failed copy.
		chmodFile(destFile);
		return result;
	}

	/**
	 * Replaces destFile with the stream's contents and returns true only when opening, writing and
	 * closing all succeed.
	 */
	private boolean copyToFile(InputStream inputStream, File destFile) {
		boolean copied = false;
		try {

			if (destFile.exists()) {
				// The delete result is not checked; FileOutputStream then truncates any file that
				// remains.
				destFile.delete();
			}
			FileOutputStream out = new FileOutputStream(destFile);
			try {
				// Copies in 4096-byte chunks.
				byte[] buffer = new byte[4096];
				int bytesRead;
				// read returns -1 at end of stream and never 0 with a non-empty buffer, so the
				// loop ends only at end of stream or on an exception.
				while ((bytesRead = inputStream.read(buffer)) >= 0) {
					out.write(buffer, 0, bytesRead);
				}
			} finally {
				// The finally block flushes and syncs the descriptor even after a failed write; a
				// sync failure is ignored.
				out.flush();
				try {
					out.getFD().sync();
				} catch (IOException e) {
				}
				// An IOException from close lands in the outer catch and leaves copied false.
				out.close();
			}
			copied = true;
		} catch (IOException e) {
		}

		return copied;
	}

	private void chmodFile(File file) {
		// Makes the file readable and writable by all users through a shell chmod. The process is
		// started but never waited for, so its exit status is not checked.
		String cmd = "chmod 666 " + file.getAbsolutePath();
		try {
			Runtime.getRuntime().exec(cmd);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-reads the ADC record for the index that getAdcIndex reports, sends it to the factory
	 * manager for window enWin under ADC set iAdcIdx, and stores it under iAdcIdx.
	 */
	private void setADCGainOffset(EnumScalerWindow enWin, int iAdcIdx) {

		int eAdcIdx = 0;

		try {
			// getAdcIndex catches its own errors, so this catch exists only because of its
			// declared throws clause.
			eAdcIdx = getAdcIndex();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		mAdcCalibData = DatabaseDesk.getInstance(mContext).queryADCAdjust(eAdcIdx);

		try {
			// An iAdcIdx outside EnumAdcSetIndexType throws ArrayIndexOutOfBoundsException here,
			// and that exception is not caught.
			EnumAdcSetIndexType enAdcIndex = EnumAdcSetIndexType.values()[iAdcIdx];
			TvManager.getInstance().getFactoryManager().setAdcGainOffset(enWin, enAdcIndex, mAdcCalibData);
			// The database write sits inside the try, so it is skipped when setAdcGainOffset
			// throws.
			DatabaseDesk.getInstance(mContext).updateADCAdjust(mAdcCalibData, iAdcIdx);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reinitialises the ATV VIF after a VIF setting is saved; failures are only printed.
	 */
	private void InitVif() throws RemoteException {
		try {
			AtvManager.getAtvPlayerManager().initAtvVif();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calls updateSscParameter after an SSC setting is saved; failures are only printed.
	 */
	private void UpdateSscPara(){
		try {
			TvManager.getInstance().getFactoryManager().updateSscParameter();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a three-band PEQ effect from mFactoryPEQSet, enables PEQ and sends the effect; always
	 * returns true.
	 */
	private boolean setPEQ() {
		DtvSoundEffect soundeffect = new DtvSoundEffect();
		// A new DtvSoundEffect must already hold at least three soundParameterPeqs slots; only the
		// first three are filled.
		for (int i = 0; i < 3; i++) {
			soundeffect.soundParameterPeqs[i] = new SoundParameterPeq();
		}

		for (int i = 0; i < 3; i++) {
			// peqGc = foh*100 + fol*100/255, using integer division, so the fine part adds 0 to
			// 100. For example, foh 12 and fol 128 give 1200 + 50 = 1250, and fol 255 adds a full
			// 100.
			soundeffect.soundParameterPeqs[i].peqGc = (mFactoryPEQSet.peqParams[i].foh) * 100
					+ (mFactoryPEQSet.peqParams[i].fol * 100 / 255);
			soundeffect.soundParameterPeqs[i].peqGain = mFactoryPEQSet.peqParams[i].gain;
			soundeffect.soundParameterPeqs[i].peqQvalue = mFactoryPEQSet.peqParams[i].qValue;
		}
		// The band count matches the three bands filled above.
		soundeffect.peqBandNumber = 3;
		try {
			// PEQ is enabled before the parameters are sent; if enabling throws, the parameters
			// are not sent.
			TvManager.getInstance().getAudioManager().enableBasicSoundEffect(EnumSoundEffectType.E_PEQ, true);
			TvManager.getInstance().getAudioManager().setBasicSoundEffect(EnumSoundEffectType.E_PEQ, soundeffect);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Sends one colour-temperature entry to the factory manager and stores it. iColorTemp and
	 * srcId index the table, while curInputSrc names the actual source passed to the hardware.
	 */
	private void setWBGainOffset(int iColorTemp, int curInputSrc, int srcId){
		try {
			// The table index is one lower than the EnumColorTemperature ordinal, so index 0
			// selects the second constant and index 1 the third.
			EnumColorTemperature enColorTemp = EnumColorTemperature.values()[iColorTemp + 1];
			EnumInputSource enSrc = EnumInputSource.values()[curInputSrc];
			TvManager.getInstance()
					.getFactoryManager()
					.setWbGainOffsetEx(enColorTemp,
							mFactoryColorTmpEx.colorTempExData[iColorTemp][srcId].redGain,
							mFactoryColorTmpEx.colorTempExData[iColorTemp][srcId].greenGain,
							mFactoryColorTmpEx.colorTempExData[iColorTemp][srcId].blueGain,
							mFactoryColorTmpEx.colorTempExData[iColorTemp][srcId].redOffset,
							mFactoryColorTmpEx.colorTempExData[iColorTemp][srcId].greenOffset,
							mFactoryColorTmpEx.colorTempExData[iColorTemp][srcId].blueOffset, enSrc);

		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		// Stored even when the hardware call throws.
		DatabaseDesk.getInstance(mContext).updateFactoryColorTempExData(
				mFactoryColorTmpEx.colorTempExData[iColorTemp][srcId], srcId, iColorTemp);
	}
	/**
	 * Turns record-all on or off through the factory manager and returns its result, or false if
	 * the call throws.
	 */
	public boolean setPvrRecordAll(boolean recordall) {
		boolean bResult = false;
		try {
			if (true == recordall)
				bResult = TvManager.getInstance().getFactoryManager().enablePVRRecordAll();
			else
				bResult = TvManager.getInstance().getFactoryManager().disablePVRRecordAll();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return bResult;
	}

	/**
	 * Reports the factory manager's record-all flag, or false if it cannot be read.
	 */
	public boolean getPvrRecordAll() {
		boolean isRecordAll = false;
		try {
			isRecordAll = TvManager.getInstance().getFactoryManager().isPVRRecordAllOn();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return isRecordAll;
	}
}
