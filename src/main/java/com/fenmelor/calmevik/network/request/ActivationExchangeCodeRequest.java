/*
 * Payload holding a single exchange-code string field.
 */
package com.fenmelor.calmevik.network.request;

public class ActivationExchangeCodeRequest {
    private String exchangeCode;//兑换码
}
