package ads.core;

final class CallbackHolder implements callbacks.Callback {
  final CallbackTarget callback;

  CallbackHolder(CallbackOwner owner, CallbackTarget callback) {
    this.callback = callback;
  }
}
