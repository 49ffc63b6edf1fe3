package ads.core;

// Reports every length and position of the wrapped input reduced by a fixed offset.
final class OffsetDataSource extends ForwardingInput {
   private final long offset;

   public OffsetDataSource(StreamInput input, long offset) {
      super(input);
      boolean valid;
      if (input.getLength() >= offset) {
         valid = true;
      } else {
         valid = false;
      }

      Checks.checkArgument(valid);
      this.offset = offset;
   }

   @Override
   public final long getLength() {
      return super.getLength() - this.offset;
   }

   @Override
   public final long getPeekPosition() {
      return super.getPeekPosition() - this.offset;
   }

   @Override
   public final long getPosition() {
      return super.getPosition() - this.offset;
   }
}
