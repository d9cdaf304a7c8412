package learn.in.playgames.interfaces;

/**
 * Sends the toss type and game mode to connected peers, reporting the outcome asynchronously.
 */
public interface BroadcastMessage {

    void broadcast(byte bytes_toss_type, byte gameMode, MessageDeliveryStatus deliveryStatus);

    interface MessageDeliveryStatus {
        /**
         * Receives whether the broadcast was delivered.
         */
        void deliverStatus(boolean success);
    }
}
