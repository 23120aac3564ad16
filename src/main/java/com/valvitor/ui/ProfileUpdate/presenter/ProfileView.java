/*
 * Profile view contract; adds nothing beyond the BaseView progress methods.
 */
package com.valvitor.ui.ProfileUpdate.presenter;

import com.valvitor.base.BaseView;

public interface ProfileView extends BaseView {
}
