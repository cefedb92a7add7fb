// Stand-in for the TV set's user-settings provider (another program of the TV set): an SQLite store.
package com.telteren.tv.usersetting;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

/**
 * content://mstar.tv.usersetting/TABLE names every row of a table, TABLE/KEY the row whose key
 * (first) column is KEY, TABLE/COLUMN/VALUE the rows whose COLUMN is VALUE. Tables start empty;
 * update of a missing row changes nothing and returns 0. Nothing on the set deletes a settings row.
 */
public class UserSettingProvider extends ContentProvider {
    private static final String[] SCHEMA = {
        "soundsetting(_id INTEGER PRIMARY KEY, Volume, HPVolume, SoundMode)",
        "videosetting(inputsrc INTEGER PRIMARY KEY, ePicture, enARCType, bIsPcMode, selfAdaptiveLevel,"
            + " E_3D_DEPTH, E_3D_OFFSET, E_3D_OUTPUT_ASPECT, E_3D_TO_2D, E_AUTO_START, E_DISPLAYFORMAT,"
            + " E_LR_VIEW_SWITCH, E_SELF_ADAPTIVE_DETECT)",
        "picmodesetting(id TEXT PRIMARY KEY, eColorTemp)",
        "systemsetting(_id INTEGER PRIMARY KEY, bEnableStoreCookies, bViewerPrompt, oadTime, softwareUpdate,"
            + " E_ENABLE_WDT, agingMode, antennaType, country, channelSwitchMode, mweStatus, atvCcMode,"
            + " dtvCcMode, locationNo, manualLongitude, manualLatitude)",
        "ccsetting(_id INTEGER PRIMARY KEY, ccMode)",
        "captionoption(id TEXT PRIMARY KEY)",
        "vchipsetting(_id INTEGER PRIMARY KEY, TV_NONE, TV_Y, TV_Y7, TV_G, TV_PG, TV_14, TV_MA, isNr,"
            + " enUaMpaaRatingType, blockSysLockMode, blockUnlockUnrated, canadaEngRatingLock,"
            + " canadaFreRatingLock, inputBlockFlag, versionNo)",
        "rrt5dimension(id INTEGER PRIMARY KEY, values_Defined)",
        "rr5ratingpair(id TEXT PRIMARY KEY, rR5RatingPair_id)",
        "factoryextern(_id INTEGER PRIMARY KEY, audioDspVersion, audioNrThr, audioPreScale, audioSifThreshold,"
            + " panelSwingVal, vdDspVersion, isDtvAvAbnormalDelay, isNoSignalAutoShutdownEnable, eHidevMode,"
            + " eFactoryPreset, eTestPatternMode, dayAndTime, softVersion)",
        "nonstandard(_id INTEGER PRIMARY KEY, aFEC_43, aFEC_44, aFEC_66_Bit76, aFEC_6E_Bit3210,"
            + " aFEC_6E_Bit7654, aFEC_A0, aFEC_A1, aFEC_CB, aFEC_CF_Bit2_ATV, aFEC_CF_Bit2_AV, aFEC_D4,"
            + " aFEC_D5_Bit2, aFEC_D7_HIGH_BOUND, aFEC_D7_LOW_BOUND, aFEC_D8_Bit3210, aFEC_D9_Bit0)",
        "nonstandardvif(_id INTEGER PRIMARY KEY, chinaDescramblerBox, gainDistributionThr, vifAgcRefNegative,"
            + " vifCrKi, vifCrKp, vifDelayReduce, vifTop, vifVersion, vifClampgainGainOvNegative, vifCrThr,"
            + " vifVgaMaximum, vifAsiaSignalOption, vifCrKpKiAdjust, vifOverModulation)",
        "sscadjust(_id INTEGER PRIMARY KEY, isLvdsSscEnable, isMiuSscEnable, lvdsSscSpan, lvdsSscStep,"
            + " miu0SscSpan, miu0SscStep, miu1SscSpan, miu1SscStep, miu2SscSpan, miu2SscStep)",
        "adcadjust(id TEXT PRIMARY KEY, redGain, greenGain, blueGain, redOffset, greenOffset, blueOffset)",
        "colortempex(id TEXT PRIMARY KEY, redGain, greenGain, blueGain, redOffset, greenOffset, blueOffset)",
        "nonlinearadjust(id TEXT PRIMARY KEY, u8OSD_V0, u8OSD_V25, u8OSD_V50, u8OSD_V75, u8OSD_V100)",
        "peqadjust(id TEXT PRIMARY KEY, foh, fol, gain, qValue)",
        "overscan(id TEXT PRIMARY KEY, hCropLeft, hCropRight, vCropUp, vCropDown)",
    };

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), "user_setting.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : SCHEMA) {
                    db.execSQL("CREATE TABLE " + table);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mHelper.getReadableDatabase().query(table(uri), projection, where(uri), key(uri), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().update(table(uri), values, where(uri), key(uri));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        List<String> segments = uri.getPathSegments();
        if (segments.size() > 1) {
            row.put(keyColumn(uri), segments.get(segments.size() - 1));
        }
        long id = mHelper.getWritableDatabase().insert(table(uri), null, row);
        return id < 0 ? null : segments.size() > 1 ? uri : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Settings rows are not deleted: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static String table(Uri uri) {
        return checked(uri, uri.getPathSegments().get(0));
    }

    private static String checked(Uri uri, String name) {
        if (!name.matches("\\w+")) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return name;
    }

    private String keyColumn(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() > 2) {
            return checked(uri, segments.get(1));
        }
        try (Cursor c = mHelper.getReadableDatabase().query(table(uri), null, null, null, null, null, null, "0")) {
            return c.getColumnName(0);
        }
    }

    /** The rows of the URI's key, or null (every row) for a bare table. */
    private String where(Uri uri) {
        return uri.getPathSegments().size() > 1 ? keyColumn(uri) + " = ?" : null;
    }

    private static String[] key(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 ? new String[] {segments.get(segments.size() - 1)} : null;
    }
}
