package learn.in.playgames.interfaces;

/**
 * Sends a two-byte game message, its type then its value, to the opponent, reporting the outcome
 * asynchronously.
 */
public interface BroadcastMessage {

    void broadcast(byte type, byte value, MessageDeliveryStatus deliveryStatus);

    interface MessageDeliveryStatus {
        /**
         * Receives whether the broadcast was delivered.
         */
        void deliverStatus(boolean success);
    }
}
