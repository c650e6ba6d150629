/*
 * Empty supertype extended by most result classes here; it adds no fields or methods.
 */
package com.fenmelor.calmevik.network.result;

public class BaseResult {
}
