/*
 * An empty class with no fields or methods, so its instances hold no state.
 */
package com.fenmelor.calmevik.network.request;

public class CompletionsRequest {
}
