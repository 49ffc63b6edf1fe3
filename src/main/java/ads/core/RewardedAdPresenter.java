package ads.core;

import android.os.Bundle;
import android.view.ViewGroup;

public final class RewardedAdPresenter extends AdLoaderBase {
  private final AppComponent contextProvider;
  private final RequestConfigurator adSession;
  private final ViewModule viewProvider;
  private final RendererModule rendererFactory;
  private final MediaModule mediaLoader;
  private final SignalSource signalSource;
  private final ViewGroup container;
  private final AdBuilderModule adBuilder;
  private final LoaderModule loaderFactory;
  private final SignalSet signals;

  public RewardedAdPresenter(
      AppComponent contextProvider,
      RequestConfigurator adSession,
      ViewModule viewProvider,
      RendererModule rendererFactory,
      MediaModule mediaLoader,
      SignalSource signalSource,
      ViewGroup container,
      AdBuilderModule adBuilder,
      LoaderModule loaderFactory,
      SignalSet signals) {
    this.contextProvider = contextProvider;
    this.adSession = adSession;
    this.viewProvider = viewProvider;
    this.rendererFactory = rendererFactory;
    this.mediaLoader = mediaLoader;
    this.signalSource = signalSource;
    this.container = container;
    this.adBuilder = adBuilder;
    this.loaderFactory = loaderFactory;
    this.signals = signals;
  }

  @Override
  protected final futures.PendingResult renderAd(
      RequestParams adRequest,
      Bundle adParams,
      AdResponse request,
      ServerTransaction signalConfig) {
    RequestConfigurator adSession = this.adSession;
    adSession.setRequestParams(adRequest);
    adSession.setExtras(adParams);
    adSession.setResponseInfo(new ResponseInfo(signalConfig, request, loaderFactory));
    if (((Boolean) config.Flags.reader().get(FlagRegistry.ATTACH_SIGNALS))) {
      adSession.setSignals(signals);
    }

    AppComponent contextProvider = this.contextProvider;
    RequestConfigurator adSession2 = adSession;
    AdComponentBuilder componentBuilder = contextProvider.newAdComponentBuilder();
    componentBuilder.setRequest(adSession2.build());
    componentBuilder.setRendererModule(rendererFactory);
    componentBuilder.setViewModule(viewProvider);
    componentBuilder.setMediaModule(mediaLoader);
    componentBuilder.setSignalModule(new SignalModule(signalSource, adBuilder));
    componentBuilder.setContainerModule(new ContainerModule(container));

    AdBridge adBridge = componentBuilder.build().adBridge();
    return adBridge.start(adBridge.prepare());
  }
}
