/* A clip tile: its like count, animated preview and still screenshot. */
package ltd.starthub.muly.data.models;

public class Clip {
    public int id;
    public int likesCount;
    public String preview;
    public String screenshot;
}
