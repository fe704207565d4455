/* Stand-in for Realm (io.realm:realm-android-library), whose native librealm-jni.so cannot run
 * here: each configuration (by name) keeps its RealmObjects in memory for the life of the process,
 * per class. Queries match fields by their Java names; a transaction holds the store's lock and
 * is rolled back (rows added or deleted) when it throws. */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Realm {

    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static final Executor ASYNC = Executors.newSingleThreadExecutor();
    private static RealmConfiguration sDefaultConfiguration;

    private final RealmConfiguration mConfiguration;
    final Map<Class<?>, List<RealmObject>> mStore;
    private volatile boolean mClosed;

    private Realm(RealmConfiguration configuration) {
        mConfiguration = configuration;
        synchronized (STORES) {
            Map<Class<?>, List<RealmObject>> store = STORES.get(configuration.mName);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(configuration.mName, store);
            }
            mStore = store;
        }
    }

    public static void init(Context context) {
        if (sDefaultConfiguration == null) {
            sDefaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    /**
     * Each call builds a new Realm over the configuration's shared store, whereas Realm hands back
     * a cached, reference-counted instance per thread. With no default configuration set, this
     * throws NullPointerException here rather than Realm's IllegalStateException.
     */
    public static Realm getDefaultInstance() {
        return new Realm(sDefaultConfiguration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * No write transaction is needed here, and the object itself is stored and returned, whereas
     * Realm throws IllegalStateException outside a transaction and returns a managed copy.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        return insert(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return insert(object, true);
    }

    private <E extends RealmObject> E insert(E object, boolean update) {
        synchronized (mStore) {
            List<RealmObject> rows = rows(object.getClass());
            Field key = primaryKey(object.getClass());
            for (int i = 0; i < rows.size(); i++) {
                RealmObject row = rows.get(i);
                if (row == object || key != null && Objects.equals(value(row, key.getName()), value(object, key.getName()))) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value(object, key.getName()));
                    }
                    rows.set(i, object);
                    object.mRealmStore = mStore;
                    return object;
                }
            }
            rows.add(object);
            object.mRealmStore = mStore;
            return object;
        }
    }

    /**
     * Runs the transaction on a background thread with its own Realm; the result callbacks come
     * back on the calling thread's looper, and not at all once this Realm is closed.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Handler handler = new Handler(Looper.myLooper());
        ASYNC.execute(() -> {
            Realm realm = new Realm(mConfiguration);
            Throwable error = null;
            synchronized (mStore) {
                Map<Class<?>, List<RealmObject>> before = new HashMap<>();
                for (Map.Entry<Class<?>, List<RealmObject>> entry : mStore.entrySet()) {
                    before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                }
                try {
                    transaction.execute(realm);
                } catch (Throwable e) {
                    mStore.clear();
                    mStore.putAll(before);
                    error = e;
                }
            }
            realm.close();
            Throwable failure = error;
            handler.post(() -> {
                if (mClosed) {
                    return;
                }
                if (failure == null) {
                    onSuccess.onSuccess();
                } else {
                    onError.onError(failure);
                }
            });
        });
    }

    /**
     * Only marks the instance closed, so pending async callbacks are dropped; queries and writes
     * still work afterwards, whereas Realm throws IllegalStateException on a closed instance.
     */
    public void close() {
        mClosed = true;
    }

    List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = mStore.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            mStore.put(clazz, rows);
        }
        return rows;
    }

    static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
