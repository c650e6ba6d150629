/*
 * Immutable result value: text and two int tags, all set once in the constructor and read through
 * getters, so an instance can be shared without copying.
 */
package com.calmevik.common.rtasr_wss;

/**
 * 实时转写的一条结果。
 */
public class RTASRShorResultBean {
    /** 识别或翻译出的文字 */
    private final String result;
    /** 0 为一句的最终结果，其他为中间结果 */
    private final int asrType;
    /** 0 原文结果，1 译文结果 */
    private final int resultType;

    public RTASRShorResultBean(String result, int asrType, int resultType) {
        this.result = result;
        this.asrType = asrType;
        this.resultType = resultType;
    }

    public String getResult() {
        return result;
    }

    public int getAsrType() {
        return asrType;
    }

    public int getResultType() {
        return resultType;
    }
}
