/*
 * Profile presenter contract; adds nothing beyond the base Presenter methods.
 */
package com.valvitor.ui.ProfileUpdate.presenter;

import com.valvitor.base.Presenter;

public interface ProfilePresenter extends Presenter<ProfileView> {
}
