/*
 * View model bound to RoomFragment's layout; adds nothing to BaseDidoViewModel.
 */
package com.calmevik.galaxy.ui.room.view_model;

import com.calmevik.common.base.BaseDidoViewModel;

public class RoomViewModel extends BaseDidoViewModel {
}
