/* Stand-in for Realm's RealmObject (io.realm:realm-android-library): a row of the in-memory store
 * of the Realm stand-in once copied into a Realm. */
package io.realm;

import java.util.List;
import java.util.Map;

public abstract class RealmObject {

    transient Map<Class<?>, List<RealmObject>> mRealmStore;

    public final void deleteFromRealm() {
        synchronized (mRealmStore) {
            List<RealmObject> rows = mRealmStore.get(getClass());
            if (rows != null) {
                rows.removeIf(row -> row == this);
            }
        }
    }
}
