// Stand-in for Twilio Video's Room (its handler and logger are private in the served releases):
// the handler of the thread the room lives on and the room's logger.
package com.twilio.video;

import android.os.Handler;

public class Room {
    public static final Logger logger = new Logger("Room");
    public final Handler handler;

    public Room(Handler handler) {
        this.handler = handler;
    }
}
