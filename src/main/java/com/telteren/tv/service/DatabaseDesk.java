/*
 * Maps typed get and set calls for TV settings onto rows of a content provider. Each row is read
 * into ContentValues, and writes try an update first and then an insert. Scalar settings go
 * through getInt and store, which touch one column and read 0 when the row or column is absent.
 * Whole records go through record and save, which copy public primitive, String and enum fields by
 * reflection, while fill spreads rows whose id encodes array indices over nested arrays. Updaters
 * put the new object into mCache as well as the provider, so later queries are answered without a
 * provider read.
 */
package com.telteren.tv.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.util.Log;

import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.CCSetting;
import com.telteren.android.tvapi.common.vo.CaptionOptionSetting;
import com.telteren.android.tvapi.common.vo.EnumChannelSwitchMode;
import com.telteren.android.tvapi.common.vo.EnumVideoArcType;
import com.telteren.android.tvapi.dtv.atsc.vo.RR5RatingPair;
import com.telteren.android.tvapi.dtv.atsc.vo.Regin5DimensionInformation;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaMpaaRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaTvRatingInformation;
import com.telteren.android.tvapi.factory.vo.FactoryNsVdSet;
import com.telteren.android.tvapi.factory.vo.PqlCalibrationData;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The TV settings database, kept by the settings provider (content://mstar.tv.usersetting/TABLE[/KEY]):
 * one table per setting group, one row per key (input source, picture mode, ...). A record is one
 * row with a column per public field; the elements of a record array are rows keyed by their
 * indices joined with "_". Each record handed out is kept, so every caller shares one instance per key.
 */
public class DatabaseDesk implements IDatabaseDesk {
    private static final String TAG = "DatabaseDesk";
    private static final String BASE = "content://mstar.tv.usersetting/";
    /** Rows of an overscan table: resolution indices, or EnumVdSignalType for the VD and ATV tables. */
    private static final int OVERSCAN_ROWS = 16;
    /**
     * Minimum length of the array that queryInputBlockFlag returns; slots beyond the stored list
     * stay 0.
     */
    private static final int INPUT_BLOCK_FLAGS = 9;
    /**
     * Column names of the packed rating locks, in the order that tvRatings and updateVchipSetting
     * index them; the last entry, TV_MA, anchors arrays shorter than this one.
     */
    private static final String[] TV_RATINGS = {"TV_NONE", "TV_Y", "TV_Y7", "TV_G", "TV_PG", "TV_14", "TV_MA"};

    private static DatabaseDesk sInstance;
    private final Context mContext;
    /**
     * Used only inside synchronized methods. Records are keyed "class name/key", and arrays or
     * composite objects use fixed names such as "vchip", "nonlinearadjust" and "overscan/N".
     */
    private final Map<String, Object> mCache = new HashMap<>();

    private DatabaseDesk(Context context) {
        mContext = context;
    }

    /** One per process. */
    public static synchronized DatabaseDesk getInstance(Context context) {
        if (sInstance == null) {
            // The process-wide application context is kept when there is one; later calls ignore
            // their context argument.
            sInstance = new DatabaseDesk(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    /** The input source kept by the device, as an EnumInputSource ordinal; 0 when it cannot tell. */
    public int queryCurrentInputSource() {
        try {
            // Any exception from the device call, not only a RemoteException, yields 0.
            return TvManager.getInstance().getCurrentInputSource().ordinal();
        } catch (Exception e) {
            return 0;
        }
    }

    // Per input source (videosetting, keyed by the EnumInputSource ordinal), picture mode and sound.

    public int queryePicMode(int inputSrc) {
        // The row key is the input source ordinal, so source 3 reads the row videosetting/3.
        return getInt("videosetting", inputSrc, "ePicture");
    }

    public void updateePicMode(int picMode, int inputSrc) {
        // store sets only this column, so the other columns of an existing row keep their values.
        store("videosetting", inputSrc, "ePicture", picMode);
    }

    public int queryArcMode(int inputSrc) {
        return getInt("videosetting", inputSrc, "enARCType");
    }

    public void updateArcMode(int arcMode, int inputSrc) {
        store("videosetting", inputSrc, "enARCType", arcMode);
    }

    public int querySelfAdaptiveLevel(int inputSrc) {
        return getInt("videosetting", inputSrc, "selfAdaptiveLevel");
    }

    public void updateSelfAdaptiveLevel(int level, int inputSrc) {
        store("videosetting", inputSrc, "selfAdaptiveLevel", level);
    }

    /**
     * The column is the constant's name, so renaming a constant changes which column is read.
     */
    public int queryVideo3DMode(EnumS3dTableField field, int inputSrc) {
        return getInt("videosetting", inputSrc, field.name());
    }

    public void updateVideo3DMode(EnumS3dTableField field, int value, int inputSrc) {
        store("videosetting", inputSrc, field.name(), value);
    }

    public int queryColorTmpIdx(int inputSrc, int picMode) {
        // Source and mode are joined with "_": source 3 with mode 1 reads the row
        // picmodesetting/3_1.
        return getInt("picmodesetting", inputSrc + "_" + picMode, "eColorTemp");
    }

    public int querySoundMode() {
        // A null key addresses the whole table, and row() uses the first row the provider returns.
        return getInt("soundsetting", null, "SoundMode");
    }

    public void updateSoundMode(int mode) {
        store("soundsetting", null, "SoundMode", mode);
    }

    // System settings (one row).

    public UserSetting queryUserSysSetting() {
        return record(UserSetting.class, "systemsetting", null);
    }

    public void updateUserSysSetting(UserSetting setting) {
        // save writes every stored field of the record; columns of the row with no matching field
        // are left as they were.
        save("systemsetting", null, setting);
    }

    public int queryUserSysSetting(EnumUserSettingField field) {
        return getInt("systemsetting", null, field.name());
    }

    public void updateUserSysSetting(EnumUserSettingField field, int value) {
        store("systemsetting", null, field.name(), value);
    }

    public LocationSetting queryUserLocSetting() {
        // This reads the same systemsetting row as queryUserSysSetting but is cached under a
        // different class name, so each type has its own instance and saving one does not refresh
        // the other.
        return record(LocationSetting.class, "systemsetting", null);
    }

    public void updateUserLocSetting(LocationSetting setting) {
        save("systemsetting", null, setting);
    }

    public EnumChannelSwitchMode queryChannelSwitchMode() {
        EnumChannelSwitchMode[] modes = EnumChannelSwitchMode.values();
        int mode = getInt("systemsetting", null, "channelSwitchMode");
        // A stored value outside the enum, for example 7 when fewer than 8 modes exist, falls back
        // to the first mode.
        return modes[mode >= 0 && mode < modes.length ? mode : 0];
    }

    public void updateChannelSwitchMode(EnumChannelSwitchMode mode) {
        // put turns the enum into its ordinal, which matches the index read back in
        // queryChannelSwitchMode.
        store("systemsetting", null, "channelSwitchMode", mode);
    }

    public int queryCountry() {
        return getInt("systemsetting", null, "country");
    }

    public void updateCountry(int country) {
        store("systemsetting", null, "country", country);
    }

    public void updateAntennaType(int type) {
        store("systemsetting", null, "antennaType", type);
    }

    public void updateAgingMode(int mode) {
        store("systemsetting", null, "agingMode", mode);
    }

    public int queryMWEStatus() {
        return getInt("systemsetting", null, "mweStatus");
    }

    public void updateMWEStatus(int mweType) {
        store("systemsetting", null, "mweStatus", mweType);
    }

    public int queryIsdbUserSettingATVCCMode() {
        return getInt("systemsetting", null, "atvCcMode");
    }

    public void updateIsdbUserSettingATVCCMode(int mode) {
        store("systemsetting", null, "atvCcMode", mode);
    }

    public int queryIsdbUserSettingDTVCCMode() {
        return getInt("systemsetting", null, "dtvCcMode");
    }

    public void updateIsdbUserSettingDTVCCMode(int mode) {
        store("systemsetting", null, "dtvCcMode", mode);
    }

    // Closed captions.

    public CCSetting queryCCSetting() {
        return record(CCSetting.class, "ccsetting", null);
    }

    public void updateCCSetting(CCSetting setting) {
        save("ccsetting", null, setting);
    }

    public CaptionOptionSetting queryAdvancedSetting(int model) {
        // Each model is its own row and its own cache entry; model 2 reads captionoption/2.
        return record(CaptionOptionSetting.class, "captionoption", model);
    }

    public void updateAdvancedSetting(CaptionOptionSetting setting, int model) {
        save("captionoption", model, setting);
    }

    // V-chip and ratings (vchipsetting, one row; rr5ratingpair keyed DIMENSION_PAIR).

    public int queryBlockSysLockMode() {
        return getInt("vchipsetting", null, "blockSysLockMode");
    }

    public void updateBlockSysLockMode(int mode) {
        store("vchipsetting", null, "blockSysLockMode", mode);
    }

    public boolean queryBlockUnlockUnrated() {
        // Any nonzero stored value reads as true.
        return getInt("vchipsetting", null, "blockUnlockUnrated") != 0;
    }

    public void updateBlockUnlockUnrated(boolean unlock) {
        store("vchipsetting", null, "blockUnlockUnrated", unlock);
    }

    public int queryCanadaEngRatingLock() {
        return getInt("vchipsetting", null, "canadaEngRatingLock");
    }

    public void updateCanadaEngRatingLock(int rating) {
        store("vchipsetting", null, "canadaEngRatingLock", rating);
    }

    public int queryCanadaFreRatingLock() {
        return getInt("vchipsetting", null, "canadaFreRatingLock");
    }

    public void updateCanadaFreRatingLock(int rating) {
        store("vchipsetting", null, "canadaFreRatingLock", rating);
    }

    public int[] queryInputBlockFlag() {
        // The flags are stored as one comma-separated string such as "1,0,0".
        String stored = row("vchipsetting", null).getAsString("inputBlockFlag");
        String[] parts = stored == null || stored.isEmpty() ? new String[0] : stored.split(",");
        // The array has at least INPUT_BLOCK_FLAGS entries: "1,0" yields [1,0,0,0,0,0,0,0,0], and
        // a longer stored list keeps all its entries.
        int[] flags = new int[Math.max(INPUT_BLOCK_FLAGS, parts.length)];
        for (int i = 0; i < parts.length; i++) {
            flags[i] = Integer.parseInt(parts[i]);
        }
        return flags;
    }

    public void updateInputBlockFlag(int[] flags) {
        // Arrays.toString gives "[1, 0, 2]"; stripping brackets and spaces leaves "1,0,2", the
        // form that queryInputBlockFlag splits.
        store("vchipsetting", null, "inputBlockFlag", Arrays.toString(flags).replaceAll("[\\[\\] ]", ""));
    }

    public UsaMpaaRatingType queryVchipMpaaItem() {
        return record(UsaMpaaRatingType.class, "vchipsetting", null);
    }

    public void updateVchipMpaaItem(UsaMpaaRatingType item) {
        save("vchipsetting", null, item);
    }

    public synchronized UsaTvRatingInformation queryVchipSetting() {
        // The object is built once from the vchipsetting row; updateVchipSetting later refreshes
        // that same object in place.
        if (!mCache.containsKey("vchip")) {
            mCache.put("vchip", tvRatings(new UsaTvRatingInformation()));
        }
        return (UsaTvRatingInformation) mCache.get("vchip");
    }

    /**
     * The packed locks of TV_NONE, Y, Y7, G, PG, 14 and MA (bit 0 all, 1 FV, 2 V, 3 S, 4 L, 5 D);
     * a shorter array (ISDB: Y ... MA) ends with MA too, so each rating keeps its own slot.
     */
    public void updateVchipSetting(int[] values) {
        ContentValues cv = new ContentValues();
        // The arrays are aligned at their ends. Seven values give first 0. Six ISDB values give
        // first 1, so values[0] goes to TV_Y. Nine values give first -2, so the loop starts at i =
        // 2 and the two leading extras are dropped.
        int first = TV_RATINGS.length - values.length;
        for (int i = Math.max(0, -first); i < values.length; i++) {
            cv.put(TV_RATINGS[first + i], values[i]);
        }
        write("vchipsetting", null, cv);
        // Re-reads the stored row into the cached object, so callers holding it see the new locks.
        tvRatings(queryVchipSetting());
    }

    public void updateVersionNo() {
        // Adds 1 to the stored counter; an absent value counts as 0, so the first call stores 1.
        store("vchipsetting", null, "versionNo", getInt("vchipsetting", null, "versionNo") + 1);
    }

    public List<RR5RatingPair> queryRR5RatingPair(int dimensionIndex, int valuesDefined) {
        // A negative count gives an empty array. Rows with the id "<dimensionIndex>_<i>" fill
        // pairs[i]; rows past valuesDefined are logged and skipped by fill.
        RR5RatingPair[] pairs = new RR5RatingPair[Math.max(0, valuesDefined)];
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = new RR5RatingPair();
        }
        // Nothing is cached here, and the result is a fresh ArrayList, so each call builds new
        // pair objects.
        return new ArrayList<>(Arrays.asList(fill("rr5ratingpair", dimensionIndex + "_", pairs)));
    }

    /** Sets the lock status of pair pairIndex of dimension dimensionIndex. */
    public void updateRR5RatingPair(int pairIndex, int dimensionIndex, int status) {
        // The row key matches the id that queryRR5RatingPair reads, so dimension 2, pair 3 writes
        // the row 2_3; only the column rR5RatingPair_id is set.
        store("rr5ratingpair", dimensionIndex + "_" + pairIndex, "rR5RatingPair_id", status);
    }

    /** The dimensions of the downloaded rating region table, keyed by their index. */
    public List<Regin5DimensionInformation> queryRRT5Dimension() {
        List<Regin5DimensionInformation> dimensions = new ArrayList<>();
        // Every call reads all rows again and builds new objects; nothing is cached.
        for (ContentValues row : rows("rrt5dimension", null)) {
            Regin5DimensionInformation dimension = read(row, new Regin5DimensionInformation());
            // The index comes from the id column of the row, not from the row's position in the
            // cursor.
            dimension.index = row.getAsInteger("id");
            dimensions.add(dimension);
        }
        return dimensions;
    }

    public int queryRRT5NoDimension() {
        // Counts by reading and converting every dimension row.
        return queryRRT5Dimension().size();
    }

    // Factory settings.

    public PqlCalibrationData queryADCAdjust(int adcIndex) {
        // Each ADC index is its own row and its own cache entry.
        return record(PqlCalibrationData.class, "adcadjust", adcIndex);
    }

    public void updateADCAdjust(PqlCalibrationData data, int adcIndex) {
        save("adcadjust", adcIndex, data);
    }

    public ExternSetting queryFactoryExtern() {
        return record(ExternSetting.class, "factoryextern", null);
    }

    public void updateFactoryExtern(ExternSetting setting) {
        save("factoryextern", null, setting);
    }

    public int queryAudioPrescale() {
        // Reads the cached record, so the result reflects the last updateFactoryExtern without
        // querying the provider again.
        return queryFactoryExtern().audioPreScale;
    }

    public FactoryNsVdSet queryNoStandSet() {
        return record(FactoryNsVdSet.class, "nonstandard", null);
    }

    public void updateNonStandardAdjust(FactoryNsVdSet vd) {
        save("nonstandard", null, vd);
    }

    public NonStandardVifSetting queryNoStandVifSet() {
        return record(NonStandardVifSetting.class, "nonstandardvif", null);
    }

    public void updateNonStandardAdjust(NonStandardVifSetting vif) {
        save("nonstandardvif", null, vif);
    }

    public FactorySscSetting querySSCAdjust() {
        return record(FactorySscSetting.class, "sscadjust", null);
    }

    public void updateSSCAdjust(FactorySscSetting ssc) {
        save("sscadjust", null, ssc);
    }

    public synchronized NonLinearAdjustSetting queryNonLinearAdjusts() {
        if (!mCache.containsKey("nonlinearadjust")) {
            mCache.put("nonlinearadjust", new NonLinearAdjustSetting());
            // The empty object is cached first. With the prefix "", a row with id "3" fills
            // nlaSetting[3] in place, and elements without a row keep their constructor values.
            fill("nonlinearadjust", "", ((NonLinearAdjustSetting) mCache.get("nonlinearadjust")).nlaSetting);
        }
        return (NonLinearAdjustSetting) mCache.get("nonlinearadjust");
    }

    public void updateNonLinearAdjust(NlaSetting item, int curveIndex) {
        queryNonLinearAdjusts().nlaSetting[curveIndex] = item;
        // The row key is the curve index, the same id that fill maps back to nlaSetting.
        write("nonlinearadjust", curveIndex, values(item));
    }

    public synchronized PeqSetting queryPEQAdjusts() {
        if (!mCache.containsKey("peqadjust")) {
            mCache.put("peqadjust", new PeqSetting());
            fill("peqadjust", "", ((PeqSetting) mCache.get("peqadjust")).peqParams);
        }
        return (PeqSetting) mCache.get("peqadjust");
    }

    public void updatePEQAdjust(PeqParam item, int index) {
        queryPEQAdjusts().peqParams[index] = item;
        write("peqadjust", index, values(item));
    }

    public synchronized ColorTempModeSetting queryFactoryColorTempExData() {
        if (!mCache.containsKey("colortempex")) {
            mCache.put("colortempex", new ColorTempModeSetting());
            fill("colortempex", "", ((ColorTempModeSetting) mCache.get("colortempex")).colorTempExData);
        }
        return (ColorTempModeSetting) mCache.get("colortempex");
    }

    public void updateFactoryColorTempExData(ColorTempExData data, int srcId, int colorTempIdx) {
        // The array is indexed [colorTempIdx][srcId], so the row key puts colorTempIdx first:
        // temperature 2 with source 5 writes the row 2_5, which fill maps back to the same cell.
        queryFactoryColorTempExData().colorTempExData[colorTempIdx][srcId] = data;
        write("colortempex", colorTempIdx + "_" + srcId, values(data));
    }

    /** Overscan table 0 DTV, 1 HDMI, 2 YPbPr, 3 VD (CVBS, S-Video, SCART, VGA), 4 ATV; [row][arc mode]. */
    public synchronized VideoWindowInfo[][] queryOverscanAdjusts(int table) {
        if (!mCache.containsKey("overscan/" + table)) {
            // OVERSCAN_ROWS rows by one column per EnumVideoArcType constant. Each cell is created
            // beforehand so fill has objects to set fields on.
            VideoWindowInfo[][] cells = new VideoWindowInfo[OVERSCAN_ROWS][EnumVideoArcType.values().length];
            for (VideoWindowInfo[] row : cells) {
                for (int i = 0; i < row.length; i++) {
                    row[i] = new VideoWindowInfo();
                }
            }
            // All five tables share the overscan provider table, and the prefix "<table>_" picks
            // one: the row 3_2_1 is table 3, row 2, arc mode 1.
            mCache.put("overscan/" + table, fill("overscan", table + "_", cells));
        }
        return (VideoWindowInfo[][]) mCache.get("overscan/" + table);
    }

    public void updateDTVOverscanAdjust(int resolution, int arcMode, VideoWindowInfo[][] table) {
        updateOverscan(0, resolution, arcMode, table);
    }

    public void updateHDMIOverscanAdjust(int resolution, int arcMode, VideoWindowInfo[][] table) {
        updateOverscan(1, resolution, arcMode, table);
    }

    public void updateYPbPrOverscanAdjust(int resolution, int arcMode, VideoWindowInfo[][] table) {
        updateOverscan(2, resolution, arcMode, table);
    }

    public void updateOverscanAdjust(int vdSignalType, int arcMode, VideoWindowInfo[][] table) {
        updateOverscan(3, vdSignalType, arcMode, table);
    }

    public void updateATVOverscanAdjust(int vdSignalType, int arcMode, VideoWindowInfo[][] table) {
        updateOverscan(4, vdSignalType, arcMode, table);
    }

    private void updateOverscan(int table, int row, int arcMode, VideoWindowInfo[][] cells) {
        // Only cells[row][arcMode] of the caller's array is used; its other cells are ignored.
        queryOverscanAdjusts(table)[row][arcMode] = cells[row][arcMode];
        write("overscan", table + "_" + row + "_" + arcMode, values(cells[row][arcMode]));
    }

    // The row store.

    private static Uri uri(String table, Object key) {
        // The key is turned into text by string concatenation, so the Integer 3 and the String "3"
        // address the same row.
        return Uri.parse(BASE + table + (key == null ? "" : "/" + key));
    }

    private List<ContentValues> rows(String table, Object key) {
        List<ContentValues> rows = new ArrayList<>();
        Cursor c = null;
        try {
            c = mContext.getContentResolver().query(uri(table, key), null, null, null, null);
            // A null cursor, which ContentResolver returns when no provider answers, and a
            // RuntimeException both leave the list empty; the cursor is closed in finally in
            // either case.
            while (c != null && c.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, row);
                rows.add(row);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read " + table, e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return rows;
    }

    private ContentValues row(String table, Object key) {
        List<ContentValues> rows = rows(table, key);
        // Only the first row counts; with no rows the empty ContentValues makes every column read
        // as absent.
        return rows.isEmpty() ? new ContentValues() : rows.get(0);
    }

    private int getInt(String table, Object key, String column) {
        Integer value = row(table, key).getAsInteger(column);
        // An absent column reads as 0.
        return value == null ? 0 : value;
    }

    /** Updates the row, or inserts it when there is none yet. */
    private void write(String table, Object key, ContentValues values) {
        ContentResolver resolver = mContext.getContentResolver();
        Uri uri = uri(table, key);
        try {
            // Empty values write nothing. An update that matches no row returns 0 and is followed
            // by an insert at the same URI.
            if (values.size() > 0 && resolver.update(uri, values, null, null) == 0) {
                resolver.insert(uri, values);
            }
        } catch (RuntimeException e) {
            // Provider failures are only logged; callers get no signal.
            Log.w(TAG, "cannot write " + uri, e);
        }
    }

    private void store(String table, Object key, String column, Object value) {
        ContentValues values = new ContentValues();
        put(values, column, value);
        write(table, key, values);
    }

    private synchronized <T> T record(Class<T> type, String table, Object key) {
        // A null key gives a name ending in "/null", and the int 3 and the Integer 3 share one
        // entry.
        String name = type.getName() + "/" + key;
        try {
            if (!mCache.containsKey(name)) {
                // The type needs a public no-argument constructor; otherwise the reflective
                // failure is rethrown as IllegalStateException.
                mCache.put(name, read(row(table, key), type.getConstructor().newInstance()));
            }
            return type.cast(mCache.get(name));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void save(String table, Object key, Object record) {
        // The passed object itself becomes the cached instance, so later record calls with the
        // same class and key return it.
        mCache.put(record.getClass().getName() + "/" + key, record);
        write(table, key, values(record));
    }

    /** Reads the rows keyed PREFIX + indices into the elements of a (nested) array. */
    private <T> T fill(String table, String prefix, T array) {
        for (ContentValues row : rows(table, null)) {
            // Rows without an id, or whose id lacks the prefix, are skipped.
            String id = row.getAsString("id");
            if (id == null || !id.startsWith(prefix)) {
                continue;
            }
            try {
                Object element = array;
                // Each "_" part indexes one more level: the id "1_4_2" with the prefix "1_" walks
                // array[4][2].
                for (String index : id.substring(prefix.length()).split("_")) {
                    element = Array.get(element, Integer.parseInt(index));
                }
                read(row, element);
            } catch (RuntimeException e) {
                // A row with an index out of range or a non-numeric part is logged and skipped,
                // and the other rows are still applied.
                Log.w(TAG, "row " + id + " of " + table + " lies outside the table", e);
            }
        }
        return array;
    }

    private static boolean stored(Field field) {
        Class<?> type = field.getType();
        // Only instance fields of primitive, String or enum type map to columns; arrays and nested
        // objects are neither written nor read.
        return !Modifier.isStatic(field.getModifiers())
                && (type.isPrimitive() || type == String.class || type.isEnum());
    }

    private static ContentValues values(Object record) {
        ContentValues values = new ContentValues();
        // getFields returns public fields only, inherited ones included.
        for (Field field : record.getClass().getFields()) {
            if (stored(field)) {
                try {
                    put(values, field.getName(), field.get(record));
                } catch (IllegalAccessException e) {
                    Log.w(TAG, field.getName(), e);
                }
            }
        }
        return values;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value instanceof Enum) {
            // Enums are stored as ordinals, which parse maps back by index.
            value = ((Enum<?>) value).ordinal();
        }
        if (value instanceof Boolean) {
            values.put(column, (Boolean) value);
        } else if (value instanceof Float || value instanceof Double) {
            // Float and double are stored as double, and other numbers are widened to long.
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            // Anything else is stored as its toString() text; a null value stores a null column.
            values.put(column, value == null ? null : value.toString());
        }
    }

    /** Sets the fields of the record that the row holds a value for. */
    private static <T> T read(ContentValues row, T record) {
        for (Field field : record.getClass().getFields()) {
            String value = row.getAsString(field.getName());
            // Missing columns leave the field's current value, so defaults survive a partial row.
            if (value == null || !stored(field)) {
                continue;
            }
            try {
                field.set(record, parse(field.getType(), value));
            } catch (ReflectiveOperationException | RuntimeException e) {
                Log.w(TAG, "cannot read " + field.getName(), e);
            }
        }
        return record;
    }

    private static Object parse(Class<?> type, String value) {
        switch (type.getName()) {
            // Any text other than "0" reads as true.
            case "boolean": return !"0".equals(value);
            case "int": return Integer.valueOf(value);
            case "short": return Short.valueOf(value);
            case "long": return Long.valueOf(value);
            case "byte": return Byte.valueOf(value);
            case "float": return Float.valueOf(value);
            case "double": return Double.valueOf(value);
            // Enum columns hold the ordinal, so "2" gives the third constant; String fields take
            // the text as it is.
            default: return type.isEnum() ? type.getEnumConstants()[Integer.parseInt(value)] : value;
        }
    }

    private UsaTvRatingInformation tvRatings(UsaTvRatingInformation info) {
        ContentValues row = row("vchipsetting", null);
        // Missing rating columns count as 0, meaning no locks.
        int[] locks = new int[TV_RATINGS.length];
        for (int i = 0; i < locks.length; i++) {
            Integer value = row.getAsInteger(TV_RATINGS[i]);
            locks[i] = value == null ? 0 : value;
        }
        info.bTV_NONE_ALL_Lock = bit(locks[0], 0);
        info.bTV_Y_ALL_Lock = bit(locks[1], 0);
        info.bTV_Y7_ALL_Lock = bit(locks[2], 0);
        info.bTV_Y7_FV_Lock = bit(locks[2], 1);
        info.bTV_G_ALL_Lock = bit(locks[3], 0);
        // Example: a stored PG value of 13 (binary 1101) sets the ALL, V and S locks, and L and D
        // stay false.
        info.bTV_PG_ALL_Lock = bit(locks[4], 0);
        info.bTV_PG_V_Lock = bit(locks[4], 2);
        info.bTV_PG_S_Lock = bit(locks[4], 3);
        info.bTV_PG_L_Lock = bit(locks[4], 4);
        info.bTV_PG_D_Lock = bit(locks[4], 5);
        info.bTV_14_ALL_Lock = bit(locks[5], 0);
        info.bTV_14_V_Lock = bit(locks[5], 2);
        info.bTV_14_S_Lock = bit(locks[5], 3);
        info.bTV_14_L_Lock = bit(locks[5], 4);
        info.bTV_14_D_Lock = bit(locks[5], 5);
        info.bTV_MA_ALL_Lock = bit(locks[6], 0);
        info.bTV_MA_V_Lock = bit(locks[6], 2);
        info.bTV_MA_S_Lock = bit(locks[6], 3);
        info.bTV_MA_L_Lock = bit(locks[6], 4);
        return info;
    }

    private static boolean bit(int value, int bit) {
        // The shift binds tighter than the mask: bit(13, 2) is (13 >> 2) & 1 = 3 & 1 = 1.
        return (value >> bit & 1) != 0;
    }
}
