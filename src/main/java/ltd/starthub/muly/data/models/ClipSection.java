/* A named section of clips, with the number of clips it holds. */
package ltd.starthub.muly.data.models;

public class ClipSection {
    public int id;
    public String name;
    public int clipsCount;
}
