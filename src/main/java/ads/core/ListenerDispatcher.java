package ads.core;

import overlay.AdLifecycleListener;

import java.util.Set;

public final class ListenerDispatcher extends ListenerNotifier implements AdLifecycleListener {
  public ListenerDispatcher(Set set) {
    super(set);
  }

  @Override
  public final synchronized void onAdClosed() {
    dispatch(listener -> ((AdLifecycleListener) listener).onAdClosed());
  }

  @Override
  public final synchronized void onAdOpened() {
    dispatch(listener -> ((AdLifecycleListener) listener).onAdOpened());
  }

  @Override
  public final synchronized void onRewardEarned(int amount) {
    dispatch(new RewardEarnedEvent(amount));
  }

  @Override
  public final synchronized void onAdLeftApplication() {
    dispatch(listener -> ((AdLifecycleListener) listener).onAdLeftApplication());
  }

  @Override
  public final synchronized void onAdImpression() {
    dispatch(listener -> ((AdLifecycleListener) listener).onAdImpression());
  }

  @Override
  public final synchronized void onAdLoaded() {
    dispatch(listener -> ((AdLifecycleListener) listener).onAdLoaded());
  }
}
