package ads.core;

public abstract class BaseHolder {
}
