/* Where a load stands: not started, under way, done with items, done with none, or failed. */
package gq;

public enum LoadState {
    IDLE, LOADING, LOADED, EMPTY, FAILED
}
