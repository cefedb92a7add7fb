/*
 * Declares the record classes and index enums for the TV settings store; they hold plain public
 * fields, share no state and do nothing beyond filling their arrays when constructed. Several
 * enums are used by ordinal as array indexes or to line up with tvapi enums, so each constant's
 * position is part of how the data is read. Every record that holds an array fills each cell in
 * its constructor, so a fresh record has no null element.
 */
package com.telteren.tv.service;

import com.telteren.android.tvapi.common.vo.EnumColorTemperature;
import com.telteren.android.tvapi.common.vo.EnumSoundHidevMode;

/**
 * The record and key types of the TV settings database (see DatabaseDesk). Enums whose ordinals
 * index tvapi enums or string arrays keep the order of those.
 */
public interface IDatabaseDesk {

    /** Second index of ColorTempModeSetting.colorTempExData. */
    enum EnumColorTempExInputSource {
        /**
         * Ten constants, which sets the width of each ColorTempModeSetting row. Adding or moving
         * one changes which cell every stored source reads.
         */
        E_NONE, E_VGA, E_CVBS, E_SVIDEO, E_SCART, E_ATV, E_YPBPR, E_HDMI, E_DTV, E_OTHERS
    }

    /** Columns of the per-source 3D settings. */
    enum EnumS3dTableField {
        /**
         * Columns are addressed by constant, so their order decides which value each name reaches
         * wherever ordinals are used.
         */
        E_3D_DEPTH, E_3D_OFFSET, E_3D_OUTPUT_ASPECT, E_3D_TO_2D, E_AUTO_START, E_DISPLAYFORMAT,
        E_LR_VIEW_SWITCH, E_SELF_ADAPTIVE_DETECT
    }

    /** Same order as tvapi EnumAvdVideoStandardType. */
    enum EnumVideoStandardType {
        /**
         * Seven constants; an ordinal passed to tvapi must land on the same standard there, so
         * inserting a constant here shifts every later one.
         */
        E_PAL_BGHI, E_NTSC_M, E_SECAM, E_NTSC_44, E_PAL_M, E_PAL_N, E_PAL_60
    }

    /** First index of the VD and ATV overscan tables. */
    enum EnumVdSignalType {
        /**
         * Six signal types, one per first index of the overscan tables, so a new constant needs a
         * new table row.
         */
        E_PAL, E_NTSC, E_SECAM, E_NTSC_443, E_PAL_M, E_PAL_NC
    }

    /** Index of NonLinearAdjustSetting.nlaSetting. */
    enum EnumNlaSetIndex {
        /**
         * Its length sizes NonLinearAdjustSetting.nlaSetting, so a seventh curve exists only
         * because this enum has seven constants.
         */
        E_VOLUME, E_BRIGHTNESS, E_CONTRAST, E_SATURATION, E_SHARPNESS, E_HUE, E_BACKLIGHT
    }

    enum EnumFactoryPreSet {
        /**
         * E_OFF is ordinal 0 and is the default in ExternSetting.
         */
        E_OFF, E_ON
    }

    /** Same order as tvapi factory EnumScreenMute. */
    enum EnumTestPatternMode {
        /**
         * Ordinals line up with the factory screen-mute enum, with E_OFF first as the default in
         * ExternSetting.
         */
        E_OFF, E_WHITE, E_RED, E_GREEN, E_BLUE, E_BLACK
    }

    enum EnumUserSettingField {
        E_ENABLE_WDT
    }

    enum Enum3DSelfAdaptiveLevel {
        EN_3D_SELFADAPTIVE_LEVEL_LOW, EN_3D_SELFADAPTIVE_LEVEL_MIDDLE, EN_3D_SELFADAPTIVE_LEVEL_HIGH
    }

    /** The first ten constants of tvapi EnumVideoArcType (E_DotByDot = E_AR_DotByDot). */
    enum EnumAspectRatioType {
        /**
         * Ten constants; an ordinal beyond E_DotByDot has no counterpart here.
         */
        E_DEFAULT, E_4x3, E_16x9, E_14x9, E_AUTO, E_Panorama, E_Zoom1, E_Zoom2, E_JustScan, E_DotByDot
    }

    /** One overscan cell. */
    class VideoWindowInfo {
        public short hCropLeft;
        public short hCropRight;
        public short vCropUp;
        public short vCropDown;
    }

    class ExternSetting {
        public short audioDspVersion;
        public short audioNrThr;
        public short audioPreScale;
        public short audioSifThreshold;
        public short panelSwingVal;
        public short vdDspVersion;
        public boolean isDtvAvAbnormalDelay;
        public boolean isNoSignalAutoShutdownEnable;
        /**
         * The three enum fields and two strings start with values, so a fresh ExternSetting holds
         * no null.
         */
        public EnumSoundHidevMode eHidevMode = EnumSoundHidevMode.E_HIDEV_OFF;
        public EnumFactoryPreSet eFactoryPreset = EnumFactoryPreSet.E_OFF;
        public EnumTestPatternMode eTestPatternMode = EnumTestPatternMode.E_OFF;
        public String dayAndTime = "";
        public String softVersion = "";
    }

    class NonStandardVifSetting {
        public short chinaDescramblerBox;
        public short gainDistributionThr;
        public short vifAgcRefNegative;
        public short vifCrKi;
        public short vifCrKp;
        public short vifDelayReduce;
        public short vifTop;
        public short vifVersion;
        public int vifClampgainGainOvNegative;
        public int vifCrThr;
        public int vifVgaMaximum;
        public boolean vifAsiaSignalOption;
        public boolean vifCrKpKiAdjust;
        public boolean vifOverModulation;
    }

    class FactorySscSetting {
        public boolean isLvdsSscEnable;
        public boolean isMiuSscEnable;
        public int lvdsSscSpan;
        public int lvdsSscStep;
        public int miu0SscSpan;
        public int miu0SscStep;
        public int miu1SscSpan;
        public int miu1SscStep;
        public int miu2SscSpan;
        public int miu2SscStep;
    }

    /** One PEQ band. */
    class PeqParam {
        public int foh;
        public int fol;
        public int gain;
        public int qValue;
    }

    class PeqSetting {
        /**
         * Five bands, each filled by the constructor so callers can write fields without a null
         * check.
         */
        public PeqParam[] peqParams = new PeqParam[5];

        public PeqSetting() {
            for (int i = 0; i < peqParams.length; i++) {
                peqParams[i] = new PeqParam();
            }
        }
    }

    /** The 0/25/50/75/100 points of one non-linear curve. */
    class NlaSetting {
        public short u8OSD_V0;
        public short u8OSD_V25;
        public short u8OSD_V50;
        public short u8OSD_V75;
        public short u8OSD_V100;
    }

    class NonLinearAdjustSetting {
        /**
         * Starts at E_VOLUME, the first curve.
         */
        public EnumNlaSetIndex eNlaSetIndex = EnumNlaSetIndex.E_VOLUME;
        /**
         * One curve per EnumNlaSetIndex constant, indexed by ordinal: E_BACKLIGHT, the seventh, is
         * cell 6.
         */
        public NlaSetting[] nlaSetting = new NlaSetting[EnumNlaSetIndex.values().length];

        public NonLinearAdjustSetting() {
            for (int i = 0; i < nlaSetting.length; i++) {
                nlaSetting[i] = new NlaSetting();
            }
        }
    }

    /** White balance of one colour temperature and source group. */
    class ColorTempExData {
        public int redGain;
        public int greenGain;
        public int blueGain;
        public int redOffset;
        public int greenOffset;
        public int blueOffset;
    }

    /** colorTempExData[colour temperature][EnumColorTempExInputSource]; colour temperature i is tvapi EnumColorTemperature i + 1. */
    class ColorTempModeSetting {
        /**
         * Rows number one fewer than tvapi's EnumColorTemperature constants, and each row has ten
         * cells, one per EnumColorTempExInputSource. The constructor then fills every cell.
         */
        public ColorTempExData[][] colorTempExData =
                new ColorTempExData[EnumColorTemperature.values().length - 1][EnumColorTempExInputSource.values().length];

        public ColorTempModeSetting() {
            for (ColorTempExData[] row : colorTempExData) {
                for (int i = 0; i < row.length; i++) {
                    row[i] = new ColorTempExData();
                }
            }
        }
    }

    class UserSetting {
        public boolean bEnableStoreCookies;
        public boolean bViewerPrompt;
        public short oadTime;
        public short softwareUpdate;
    }

    class LocationSetting {
        public int locationNo;
        public int manualLongitude;
        public int manualLatitude;

        /**
         * Leaves all three fields at 0.
         */
        public LocationSetting() {
        }

        public LocationSetting(int locationNo, int manualLongitude, int manualLatitude) {
            this.locationNo = locationNo;
            this.manualLongitude = manualLongitude;
            this.manualLatitude = manualLatitude;
        }
    }
}
