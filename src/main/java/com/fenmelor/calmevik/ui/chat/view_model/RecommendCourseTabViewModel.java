/*
 * Uses only the inherited BaseDidoViewModel state, with no members of its own.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import com.calmevik.common.base.BaseDidoViewModel;

public class RecommendCourseTabViewModel extends BaseDidoViewModel {
}
