package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.CCSetting;
import com.telteren.android.tvapi.common.vo.CaptionOptionSetting;

interface ITvCc {
    boolean creatPreviewCcWindow();
    boolean doesCcExist();
    boolean drawPreviewCc(in CaptionOptionSetting captionOptionSetting);
    boolean exitPreviewCc();
    CaptionOptionSetting getAdvancedSetting(int model);
    CCSetting getCCSetting();
    void setAdvancedSetting(in CaptionOptionSetting captionOptionSetting, int model);
    void setCCSetting(in CCSetting setting);
    boolean startCc();
    boolean stopCc();
    int getCcMode();
    void setCcMode(int ccMode);
    int getPreviousClosedCaptionMode();
    int getNextClosedCaptionMode();
    int getClosedCaptionMode();
    void setClosedCaptionMode(int androidCcMode);
}
