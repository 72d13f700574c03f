package com.activity.tracker;

import java.util.List;

/** Result of a {@link com.common.LocationHelper} request. */
public interface LocationPermissionCallback {
    /** @param all true when every requested permission was granted */
    void onGranted(List<String> granted, boolean all);

    /** @param never true when a permission is denied for good ("don't ask again") */
    void onDenied(List<String> denied, boolean never);
}
