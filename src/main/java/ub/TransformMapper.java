/* Maps the live stream source to its load state (see ResponseMapper). */
package ub;

import t2.ResponseMapper;

public class TransformMapper extends ResponseMapper {
    public TransformMapper(int variant) {
    }
}
