/* A live stream and the user who broadcasts it; travels in Intents. */
package ltd.starthub.muly.data.models;

import java.io.Serializable;

public class LiveStream implements Serializable {
    public int id;
    public String service;
    public User user;
}
