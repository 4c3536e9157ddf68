/* Maps a section's clip source to its load state (see ResponseMapper). */
package vb;

import t2.ResponseMapper;

public class ClipMapper extends ResponseMapper {
    public ClipMapper(int variant) {
    }
}
