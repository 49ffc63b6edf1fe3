package app.ads;

/**
 * A subclass must handle both outcomes: a LoadError on failure, an untyped result on success.
 */
public abstract class AdLoaderCallback {
    public abstract void onFailure(AdError2 fsObject);

    public abstract void onSuccess(Object obj);
}
