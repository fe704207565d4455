/* Stand-in for XYLink's RemoteUri (com.ainemo, vendor SDK that nothing here serves): the uri that
 * names a participant, "<id>@<type>" (type e.g. SOFT for an app user, NEMONO for a number). */
package com.ainemo.module.call.data;

public final class RemoteUri {

    private RemoteUri() {
    }

    public static String generateUri(String id, String type) {
        return id + "@" + type;
    }
}
