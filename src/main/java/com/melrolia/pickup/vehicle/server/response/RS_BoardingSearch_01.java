package com.melrolia.pickup.vehicle.server.response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response to a boarding search. Only code is null-checked. msg and tagInfo are stored as given, so
 * they may be null.
 */
public final class RS_BoardingSearch_01 {

    private final String code;
    private final String msg;
    private final TagInfo tagInfo;


    public RS_BoardingSearch_01(String code, String msg, TagInfo tagInfo) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.msg = msg;
        this.tagInfo = tagInfo;
    }

    public final String getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final TagInfo getTagInfo() {
        return tagInfo;
    }

    /**
     * Tag details in the boarding search response. None of the three values is null-checked, so
     * each may be null.
     */
    public static final class TagInfo {


        private final String wk_hp;
        private final String message;
        private final String in_date;

        public TagInfo(String wk_hp, String message, String in_date) {
            this.wk_hp = wk_hp;
            this.message = message;
            this.in_date = in_date;
        }

        public final String getIn_date() {
            return in_date;
        }

        public final String getMessage() {
            return message;
        }

        public final String getWk_hp() {
            return wk_hp;
        }
    }

}
