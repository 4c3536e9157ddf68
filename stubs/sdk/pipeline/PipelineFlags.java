/* Stands in for Fresco's pipeline switch. */
package pipeline;

public class PipelineFlags {
    public static boolean enabled;
}
