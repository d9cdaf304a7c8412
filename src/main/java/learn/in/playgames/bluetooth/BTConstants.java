/*
 * Integer message codes and string keys shared by any class that implements or references this
 * interface.
 */
package learn.in.playgames.bluetooth;

public interface BTConstants {

	int MESSAGE_STATE_CHANGE = 1;
	int MESSAGE_READ = 2;
	int MESSAGE_WRITE = 3;
	int MESSAGE_DEVICE_NAME = 4;
	int MESSAGE_CONNECTION_LOST = 6;
	int MESSAGE_UNABLE_TO_CONNECT = 7;

    String DEVICE_NAME = "device_name";
    String CONNECTION_LOST_MESSAGE = "lost_message";
    String CONNECTION_FAILURE_MESSAGE = "failure_message";
    String ACCEPT_OR_CONNECT = "acc_or_con";
}
