/*
 * Wraps a BaseProtoMessage by passing it unchanged to the BaseMessage constructor.
 */
package unnamed;

public final class TimelineMessage extends BaseMessage {
   public TimelineMessage(BaseProtoMessage message) {
      super(message);
   }
}
