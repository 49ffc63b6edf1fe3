package app.ads;

import ads.LoadAdError;

/**
 * A subclass must handle both outcomes: a LoadAdError on failure, an untyped result on success.
 */
public abstract class AdLoaderCallback {
    public abstract void onFailure(LoadAdError error);

    public abstract void onSuccess(Object result);
}
