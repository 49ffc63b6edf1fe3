package ads.core;

import org.json.JSONObject;

public final class AdResponseFactory implements AdapterResolver {
  private final AdapterLoader adLoader;

  public AdResponseFactory(AdapterLoader adLoader) {
    this.adLoader = adLoader;
  }

  @Override
  public final AdapterEntry parse(String response, JSONObject meta) throws AdapterException {
    return new AdapterEntry(
        adLoader.load(response, meta),
        new AdapterListener(),
        response);
  }
}
