/* Stand-in for Realm's RealmConfiguration (io.realm:realm-android-library): the name picks the
 * in-memory store of the Realm stand-in. An in-memory store has no schema on disk to migrate, so
 * the schema version and migration policy are accepted and have no effect. */
package io.realm;

public class RealmConfiguration {

    final String mName;

    private RealmConfiguration(String name) {
        mName = name;
    }

    public static class Builder {
        private String mName = "default.realm";

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(mName);
        }
    }
}
