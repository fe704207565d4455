/* Stand-in for Realm's RealmQuery (io.realm:realm-android-library): equality filters over the rows
 * of one class in the in-memory store of the Realm stand-in. */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<String> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    /**
     * Objects.equals compares boxed values here, so a Long never matches an int or Integer field,
     * whereas Realm compares integer fields by value whatever their Java width.
     */
    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, value);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        mFields.add(fieldName);
        mValues.add(value);
        return this;
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E row : findAll()) {
            Number value = (Number) Realm.value(row, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        synchronized (mRealm.mStore) {
            for (RealmObject row : mRealm.rows(mClass)) {
                boolean match = true;
                for (int i = 0; i < mFields.size() && match; i++) {
                    match = Objects.equals(Realm.value(row, mFields.get(i)), mValues.get(i));
                }
                if (match) {
                    matches.add(mClass.cast(row));
                }
            }
        }
        return new RealmResults<>(mRealm, matches);
    }
}
