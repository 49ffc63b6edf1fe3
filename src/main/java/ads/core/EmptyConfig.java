package ads.core;

public final class EmptyConfig {
}
