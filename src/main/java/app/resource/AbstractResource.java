package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Holds one non-null value for its whole life; getSize() always reports 1 and recycle() releases nothing.
 */
public abstract class AbstractResource<T> implements Resource<T>  {
    protected final T data;

    public AbstractResource(T data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class<T> getResourceClass() {
        return (Class<T>) data.getClass();
    }

    @Override
    public void recycle() {
        // do nothing
    }

    @Override
    public final T get() {
        return data;
    }
}
