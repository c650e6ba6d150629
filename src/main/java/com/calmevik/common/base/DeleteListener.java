/*
 * Callback reporting the list position of an item to delete.
 */
package com.calmevik.common.base;

public interface DeleteListener {
    void onDelete(int position);
}
