/*
 * Sends a ping on a connection while allowing at most one unanswered ping at a time, and turns the
 * inherited timeout check into a SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class ConnectionTask extends BaseTask {

   public final Connection connection;

   public ConnectionTask(Connection connection) {
      this.connection = connection;
   }

   @Override
   public final void sendPing() {
      this.connection.closeWith(ErrorCode.CANCEL);

      PingState state = this.connection.pingState;
      // The counters are read and updated under the PingState lock, so two racing callers cannot
      // both issue a ping. For example, sent=3 and received=2 returns early, while sent=3 and
      // received=3 makes sent 4.
      synchronized (state) {
         long received = state.pongsReceived;
         long sent = state.pingsSent;
         // A pong for an earlier ping is still outstanding.
         if (received < sent) {
            return;
         }
         state.pingsSent = sent + 1L;
         // The deadline is one second, 1,000,000,000 ns, after now.
         state.pingDeadline = System.nanoTime() + 1000000000L;
      }

      TaskRunner.execute(state.executor, SharedHelpers.concat(new StringBuilder(), state.name, " ping"), new Wrapper(state, (byte) 22));
   }

   public final void throwIfTimedOut() throws SocketTimeoutException {
      if (this.isTimedOut()) {
         throw new SocketTimeoutException("timeout");
      }
   }
}
