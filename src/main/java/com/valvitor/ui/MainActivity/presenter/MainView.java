/*
 * Callbacks MainImpl uses to report the driver check: a duplicate login, an approval value, or the
 * full status reply.
 */
package com.valvitor.ui.MainActivity.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.GetOnlineStatus;

public interface MainView extends BaseView {
        void driverExist(GetOnlineStatus getOnlineStatus);
        void updateApproveStatus(int is_approve);
        void unauthorizeAccess();
}
