/* Stand-in for Juphoon's JCMediaDeviceCallback (com.juphoon.cloud, vendor SDK that nothing here
 * serves): the media device's events. The stand-in captures and renders nothing, so it reports
 * none. */
package com.juphoon.cloud;

public interface JCMediaDeviceCallback {
}
