package ads.core;

public interface ResultListener {

    void onResult(Result result);
}
