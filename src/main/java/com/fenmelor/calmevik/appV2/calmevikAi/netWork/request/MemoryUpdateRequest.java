/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class MemoryUpdateRequest {
}
