/* A user as the server sends it; travels in Intents. */
package ltd.starthub.muly.data.models;

import java.io.Serializable;

public class User implements Serializable {
    public int id;
    public String username;
    public String photo;
}
