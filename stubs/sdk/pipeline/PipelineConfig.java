/* Stands in for Fresco's image pipeline config and its builder. */
package pipeline;

import android.content.Context;

public class PipelineConfig {
    public PipelineConfig(Builder builder) {
    }

    public static class Builder {
        public Builder(Context context) {
        }
    }
}
