package ads.core;

import android.content.Context;
import android.os.RemoteException;

public final class RewardedRtbLoader implements RtbAdLoader {
  private final Context context;
  private final RewardedComponentFactory auctionClient;

  public RewardedRtbLoader(Context context, RewardedComponentFactory auctionClient) {
    this.context = context;
    this.auctionClient = auctionClient;
  }

  @Override
  public final void loadRewardedAd(ServerTransaction adContext, AdResponse request, AdapterEntry result) {
    try {
      ((RtbAdapter) result.adapter).prepare(request.adapterData);
      if (adContext.requestInfo.targeting.formatInfo.type == 3) {
        ((RtbAdapter) result.adapter).loadRewardedInterstitial(request.bidResponse, request.serverParams.toString(), adContext.requestInfo.targeting.adRequest, wrappers.RemoteObject.wrap(context), new RtbLoadCallback(this, result, null), (AdapterCallback) result.listener);
      } else {
        ((RtbAdapter) result.adapter).loadRewarded(request.bidResponse, request.serverParams.toString(), adContext.requestInfo.targeting.adRequest, wrappers.RemoteObject.wrap(context), new RtbLoadCallback(this, result, null), (AdapterCallback) result.listener);
      }
    } catch (RemoteException e) {
      logging.AdLog.error("Remote exception loading a rewarded RTB ad", e);
    }
  }


  @Override
  public final Object collectBidResponse(ServerTransaction adRequest, AdResponse bidRequest, AdapterEntry registry) {
    RtbAdapterWrapper inner = new RtbAdapterWrapper(bidRequest, (RtbAdapter) registry.adapter, r7.b_2.REWARDED);
    AdRequestModule requestModule = new AdRequestModule(adRequest, bidRequest, registry.name);
    AdapterModule adPresenter = new AdapterModule(inner);
    RewardedComponent bidResponse = auctionClient.create(requestModule, adPresenter);
    inner.setAdListener(bidResponse.getAdListener());
    ((AdapterListener) registry.listener).setDelegate(bidResponse.getAdapterListener());
    return bidResponse.getAd();
  }
}
