/* Stand-in for Realm's RealmResults (io.realm:realm-android-library): the rows a query matched,
 * taken when the query ran. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm mRealm;
    private final List<E> mRows;

    RealmResults(Realm realm, List<E> rows) {
        mRealm = realm;
        mRows = rows;
    }

    @Override
    public E get(int index) {
        return mRows.get(index);
    }

    @Override
    public int size() {
        return mRows.size();
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(mRows);
        sorted.sort((a, b) -> {
            int order = ((Comparable<Object>) Realm.value(a, fieldName)).compareTo(Realm.value(b, fieldName));
            return sortOrder == Sort.DESCENDING ? -order : order;
        });
        return new RealmResults<>(mRealm, sorted);
    }

    /**
     * No write transaction is needed here, whereas Realm throws IllegalStateException when this is
     * called outside one.
     */
    public boolean deleteAllFromRealm() {
        boolean deleted = !mRows.isEmpty();
        for (E row : mRows) {
            row.deleteFromRealm();
        }
        mRows.clear();
        return deleted;
    }
}
