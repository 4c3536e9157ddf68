/* Stands in for Fresco's image pipeline factory: keeps its config. */
package pipeline;

public class PipelineFactory {
    public static PipelineFactory instance;
    public final PipelineConfig config;

    public PipelineFactory(PipelineConfig config) {
        this.config = config;
    }
}
