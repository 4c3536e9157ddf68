/* An advertisement slot: the network that serves it, where and how it shows, and its unit id. */
package ltd.starthub.muly.data.models;

public class Advertisement {
    public String network;
    public String location;
    public String type;
    public String unit;
}
