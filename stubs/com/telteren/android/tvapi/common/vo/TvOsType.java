// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class TvOsType {
    /**
     * Input sources. The project relies on these ordinals: ATV 1, CVBS 2-9, DTV 28, STORAGE 34,
     * 39 sources before E_INPUT_SOURCE_NUM, E_INPUT_SOURCE_NONE after it.
     */
    public enum EnumInputSource {
        E_INPUT_SOURCE_VGA,
        E_INPUT_SOURCE_ATV,
        E_INPUT_SOURCE_CVBS,
        E_INPUT_SOURCE_CVBS2,
        E_INPUT_SOURCE_CVBS3,
        E_INPUT_SOURCE_CVBS4,
        E_INPUT_SOURCE_CVBS5,
        E_INPUT_SOURCE_CVBS6,
        E_INPUT_SOURCE_CVBS7,
        E_INPUT_SOURCE_CVBS8,
        E_INPUT_SOURCE_CVBS_MAX,
        E_INPUT_SOURCE_SVIDEO,
        E_INPUT_SOURCE_SVIDEO2,
        E_INPUT_SOURCE_SVIDEO3,
        E_INPUT_SOURCE_SVIDEO4,
        E_INPUT_SOURCE_SVIDEO_MAX,
        E_INPUT_SOURCE_YPBPR,
        E_INPUT_SOURCE_YPBPR2,
        E_INPUT_SOURCE_YPBPR3,
        E_INPUT_SOURCE_YPBPR_MAX,
        E_INPUT_SOURCE_SCART,
        E_INPUT_SOURCE_SCART2,
        E_INPUT_SOURCE_SCART_MAX,
        E_INPUT_SOURCE_HDMI,
        E_INPUT_SOURCE_HDMI2,
        E_INPUT_SOURCE_HDMI3,
        E_INPUT_SOURCE_HDMI4,
        E_INPUT_SOURCE_HDMI_MAX,
        E_INPUT_SOURCE_DTV,
        E_INPUT_SOURCE_DVI,
        E_INPUT_SOURCE_DVI2,
        E_INPUT_SOURCE_DVI3,
        E_INPUT_SOURCE_DVI4,
        E_INPUT_SOURCE_DVI_MAX,
        E_INPUT_SOURCE_STORAGE,
        E_INPUT_SOURCE_KTV,
        E_INPUT_SOURCE_JPEG,
        E_INPUT_SOURCE_DTV2,
        E_INPUT_SOURCE_STORAGE2,
        E_INPUT_SOURCE_NUM,
        E_INPUT_SOURCE_NONE
    }

    /** Languages; each carries its ISO 639-1 code (and the older codes Java may report). */
    public enum EnumLanguage {
        E_ENGLISH("en"),
        E_CHINESE("zh"),
        E_GERMAN("de"),
        E_FRENCH("fr"),
        E_SPANISH("es"),
        E_ITALIAN("it"),
        E_PORTUGUESE("pt"),
        E_DUTCH("nl"),
        E_DANISH("da"),
        E_SWEDISH("sv"),
        E_NORWEGIAN("no", "nb", "nn"),
        E_FINNISH("fi"),
        E_ICELANDIC("is"),
        E_POLISH("pl"),
        E_CZECH("cs"),
        E_SLOVAK("sk"),
        E_HUNGARIAN("hu"),
        E_ROMANIAN("ro"),
        E_BULGARIAN("bg"),
        E_CROATIAN("hr"),
        E_SERBIAN("sr"),
        E_SLOVENIAN("sl"),
        E_GREEK("el"),
        E_TURKISH("tr"),
        E_RUSSIAN("ru"),
        E_UKRAINIAN("uk"),
        E_ESTONIAN("et"),
        E_LATVIAN("lv"),
        E_LITHUANIAN("lt"),
        E_IRISH("ga"),
        E_WELSH("cy"),
        E_ARABIC("ar"),
        E_HEBREW("he", "iw"),
        E_PERSIAN("fa"),
        E_HINDI("hi"),
        E_THAI("th"),
        E_VIETNAMESE("vi"),
        E_INDONESIAN("id", "in"),
        E_MALAY("ms"),
        E_JAPANESE("ja"),
        E_KOREAN("ko");

        private final String[] codes;

        EnumLanguage(String... codes) {
            this.codes = codes;
        }

        /** Returns the ordinal of the language with this ISO 639-1 code, -1 for an unknown one. */
        public static int getOrdinalThroughValue(String value) {
            for (EnumLanguage l : values()) {
                for (String code : l.codes) {
                    if (code.equalsIgnoreCase(value)) {
                        return l.ordinal();
                    }
                }
            }
            return -1;
        }
    }

    /** Countries; the ones the DVB player accepts run from E_AUSTRALIA up to E_OTHERS. */
    public enum EnumCountry {
        E_AUSTRALIA,
        E_AUSTRIA,
        E_BELGIUM,
        E_BULGARIA,
        E_CROATIA,
        E_CZECH,
        E_DENMARK,
        E_FINLAND,
        E_FRANCE,
        E_GERMANY,
        E_GREECE,
        E_HUNGARY,
        E_IRELAND,
        E_ITALY,
        E_LUXEMBOURG,
        E_NETHERLANDS,
        E_NEW_ZEALAND,
        E_NORWAY,
        E_POLAND,
        E_PORTUGAL,
        E_ROMANIA,
        E_RUSSIA,
        E_SERBIA,
        E_SLOVAKIA,
        E_SLOVENIA,
        E_SPAIN,
        E_SWEDEN,
        E_SWITZERLAND,
        E_UK,
        E_CHINA,
        E_OTHERS
    }
}
