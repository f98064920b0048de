// Stand-in for the Aliyun face-verification SDK (com.aliyun.aliyunface), shipped by its vendor as
// local AARs only: the outcome of a verification (code 1000 means verified).
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
