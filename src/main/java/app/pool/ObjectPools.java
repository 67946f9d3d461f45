/*
 * Wraps an inner pool so that an empty pool falls back to a factory, and keeps the inPool flag of
 * Poolable objects in step: it is cleared on acquire and set on release. create builds this
 * wrapper over a SimpleObjectPool of the given capacity, with a resetter that changes nothing.
 */
package app.pool;

import android.util.Log;

import objectpool.ObjectPool;
import objectpool.SimpleObjectPool;

public final class ObjectPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    public static <T extends Poolable> ObjectPool<T> create(int capacity, Factory2<T> factory) {
        return new ResetPool(new SimpleObjectPool(capacity), factory, NO_OP_RESETTER);
    }

    public interface Poolable {
        StateTracker getPoolState();
    }

    public interface Factory2<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T instance);
    }

    public final static class ResetPool<T> implements ObjectPool<T> {
        public final ObjectPool<T> pool;
        public final Factory2<T> factory;
        public final Resetter<T> resetter;

        public ResetPool(ObjectPool<T> pool, Factory2<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null from the inner pool means nothing was available, so the factory supplies a
            // new instance; the log line runs only when the FactoryPools tag is loggable at
            // VERBOSE.
            T instance = (T) this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            // The cast expects getPoolState to return a StateTracker.PoolState; any other tracker
            // type throws ClassCastException here.
            if (instance instanceof Poolable) {
                ((StateTracker.PoolState) ((Poolable) instance).getPoolState()).inPool = false;
            }
            return instance;
        }

        @Override
        public boolean release(T instance) {
            // The flag is set and the resetter runs before the object goes back; the return value
            // is whatever the inner pool reports.
            if (instance instanceof Poolable) {
                ((StateTracker.PoolState) ((Poolable) instance).getPoolState()).inPool = true;
            }
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }

    }

}
