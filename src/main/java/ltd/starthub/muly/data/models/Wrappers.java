/* The envelopes the server wraps its answers in. */
package ltd.starthub.muly.data.models;

import java.util.List;

public final class Wrappers {
    /** One object under "data". */
    public static class Single<T> {
        public T data;
    }

    /** One page of a list under "data"; "next" is the next page's number, null on the last page. */
    public static class Paginated<T> {
        public List<T> data;
        public Integer next;
    }
}
