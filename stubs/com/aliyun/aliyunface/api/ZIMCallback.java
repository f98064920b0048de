// Stand-in for the Aliyun face-verification SDK: told the outcome of verify().
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
