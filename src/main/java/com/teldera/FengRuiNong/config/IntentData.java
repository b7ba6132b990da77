package com.teldera.FengRuiNong.config;

/**
 * Keys shared by the sender and the receiver of an Intent extra or an event map.
 */
public class IntentData {
    //选择的地址（位置消息）
    public static final String ADDRESS = "address";
    //时间（巡查日期等）
    public static final String TIME = "time";
}
