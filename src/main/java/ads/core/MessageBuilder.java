package ads.core;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends BuilderBase
    implements MessageView {
  MessageBuilder(BuilderMarker unused) {
    super(RecordMessage.DEFAULT_INSTANCE);
  }

  public final String getTitle() {
    return ((RecordMessage) this.instance).getTitle();
  }

  public final String getUrl() {
    return ((RecordMessage) this.instance).getUrl();
  }

  public final List getValues() {
    return Collections.unmodifiableList(((RecordMessage) this.instance).getValueList());
  }

  public final MessageBuilder removeValue(int i) {
    ensureMutable();
    RecordMessage.access$1700((RecordMessage) this.instance, i);
    return this;
  }

  public final MessageBuilder addAllValues(Iterable iterable) {
    ensureMutable();
    RecordMessage.access$1500((RecordMessage) this.instance, iterable);
    return this;
  }

  public final MessageBuilder setAllValues(Iterable iterable) {
    ensureMutable();
    RecordMessage.access$1600((RecordMessage) this.instance, iterable);
    return this;
  }

  public final MessageBuilder addValue(ValueEntry value) {
    ensureMutable();
    RecordMessage.access$1000((RecordMessage) this.instance, value);
    return this;
  }

  public final MessageBuilder clearValues() {
    ensureMutable();
    RecordMessage.access$1200((RecordMessage) this.instance);
    return this;
  }

  public final MessageBuilder setTitle(String str) {
    ensureMutable();
    RecordMessage.access$1100((RecordMessage) this.instance, str);
    return this;
  }

  public final MessageBuilder setKey(KeyEntry key) {
    ensureMutable();
    RecordMessage.access$1400((RecordMessage) this.instance, key);
    return this;
  }

  public final MessageBuilder addRule(RuleEntry rule) {
    ensureMutable();
    RecordMessage.access$900((RecordMessage) this.instance, rule);
    return this;
  }

  public final MessageBuilder setUrl(String url) {
    ensureMutable();
    RecordMessage.access$800((RecordMessage) this.instance, url);
    return this;
  }

  public final MessageBuilder setConfig(ConfigEntry config) {
    ensureMutable();
    RecordMessage.access$1300((RecordMessage) this.instance, config);
    return this;
  }

  public final MessageBuilder setName(String str) {
    ensureMutable();
    RecordMessage.access$700((RecordMessage) this.instance, str);
    return this;
  }
}
