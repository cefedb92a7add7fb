/*
 * Checks that the audio and picture singletons pass their settings through to the device-level
 * managers. The picture test shows that the picture mode is stored per input source in the
 * database. The device's current input source decides which stored value a read returns.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertEquals;

import com.telteren.android.tv.TvAudioManager;
import com.telteren.android.tv.TvPictureManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.EnumPictureMode;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;

import org.junit.Test;

public class TvAudioPictureServiceTest extends TvTestBase {
    @Test
    public void soundModeThroughTheManager() {
        TvAudioManager.getInstance().setAudioSoundMode(3);
        assertEquals(3, TvManager.getInstance().getAudioManager().soundMode);
        assertEquals(3, TvAudioManager.getInstance().getAudioSoundMode());
    }

    @Test
    public void pictureModeIsKeptPerInputSourceWhereTheFactoryReadsIt() {
        TvManager device = TvManager.getInstance();
        TvPictureManager manager = TvPictureManager.getInstance();
        // The current input source selects the database row that setPictureModeIdx writes and
        // getPictureModeIdx reads.
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_HDMI;
        manager.setPictureModeIdx(EnumPictureMode.PICTURE_MOVIE);
        assertEquals(EnumPictureMode.PICTURE_MOVIE, device.getPictureManager().pictureMode);
        assertEquals(EnumPictureMode.PICTURE_MOVIE, manager.getPictureModeIdx());

        // ATV was never set in this test, so it reads PICTURE_STANDARD instead of the movie mode
        // stored for HDMI.
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
        assertEquals(EnumPictureMode.PICTURE_STANDARD, manager.getPictureModeIdx());
        DatabaseDesk db = DatabaseDesk.getInstance(service);
        // The HDMI row holds the mode's ordinal, looked up by the source's ordinal.
        assertEquals(EnumPictureMode.PICTURE_MOVIE.ordinal(), db.queryePicMode(EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal()));
    }
}
