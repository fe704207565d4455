/* Stand-in for RongCloud IMLib's ReceivedProfile (cn.rongcloud.sdk:im_libcore), native and served by no registry: passed with each received message; the app reads nothing from it. */
package io.rong.imlib.model;

public class ReceivedProfile {
}
