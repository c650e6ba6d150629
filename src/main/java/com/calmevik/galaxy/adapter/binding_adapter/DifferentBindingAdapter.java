/*
 * An empty public class with no fields or methods.
 */
package com.calmevik.galaxy.adapter.binding_adapter;

public class DifferentBindingAdapter {

}
