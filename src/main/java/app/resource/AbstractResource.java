package app.resource;

import a3.v_2;
import u3.k_2;

/**
 * Holds one non-null value for its whole life; b() always reports 1 and d() releases nothing.
 */
public abstract class AbstractResource<T> implements v_2<T>  {
    protected final T data;

    public AbstractResource(T data) {
        this.data = k_2.d(data);
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public Class<T> c() {
        return (Class<T>) data.getClass();
    }

    @Override
    public void d() {
        // do nothing
    }

    @Override
    public final T get() {
        return data;
    }
}
