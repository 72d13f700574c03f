// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), which is not served: the answer for one permission.
package com.tbruyelle.rxpermissions3;

/**
 * Only the name and the grant flag; the library's Permission also carries
 * shouldShowRequestPermissionRationale.
 */
public final class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
