/*
 * Picture mode and aspect ratio calls: each setter applies the value through the TvManager picture
 * manager, then writes it to the settings store under the stored current input source. Each getter
 * reads back from the store for that source, so values are kept per source.
 */
package com.telteren.tv.service;

import android.content.Context;

import com.telteren.android.tv.ITvPicture;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumPictureMode;
import com.telteren.android.tvapi.common.vo.EnumVideoArcType;

/**
 * Picture mode and aspect ratio of the current input source, kept in the video settings where
 * the factory service reads them too.
 */
public class TvPictureService extends ITvPicture.Stub {
    private Context mContext = null;

    public TvPictureService(Context context) {
        mContext = context;
    }

    @Override
    public int getPictureModeIdx() {
        DatabaseDesk db = DatabaseDesk.getInstance(mContext);
        // Reads the mode of the source the store holds as current, not the one the device reports.
        return db.queryePicMode(db.queryCurrentInputSource());
    }

    @Override
    public void setPictureModeIdx(int mode) {
        DatabaseDesk db = DatabaseDesk.getInstance(mContext);
        try {
            // An index outside EnumPictureMode throws ArrayIndexOutOfBoundsException before
            // anything is stored.
            TvManager.getInstance().getPictureManager().setPictureMode(EnumPictureMode.values()[mode]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        // Stored even when the device call threw TvCommonException.
        db.updateePicMode(mode, db.queryCurrentInputSource());
    }

    @Override
    public int getVideoArc() {
        DatabaseDesk db = DatabaseDesk.getInstance(mContext);
        return db.queryArcMode(db.queryCurrentInputSource());
    }

    @Override
    public void setVideoArc(int arc) {
        DatabaseDesk db = DatabaseDesk.getInstance(mContext);
        try {
            TvManager.getInstance().getPictureManager().setAspectRatio(EnumVideoArcType.values()[arc]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        // As with the picture mode, the store follows the request even when the device rejected
        // it.
        db.updateArcMode(arc, db.queryCurrentInputSource());
    }
}
