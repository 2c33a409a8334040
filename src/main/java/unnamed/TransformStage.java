/*
 * Pipeline stage that reads the first argument as an entry, pushes it onto the index's pending
 * stack and adds it to the index's active set.
 */
package unnamed;

public final class TransformStage extends PipelineStage  {

    /**
     * Shared instance built with the values 0, 1 and 1.
     */
    public static final TransformStage DEFAULT = new TransformStage(0, 1, 1);

    @Override
    public void execute(StageArguments pipeline, StageSource source, StageTarget target, ObserverIndex index, StageProfile profile)
    {
        StageEntry reader = (StageEntry) pipeline.get(0);
        index.pending.push(reader);
        index.active.add(reader);
    }

    public TransformStage(int first, int second, int third)
    {
        super(first, second, third);
    }

}
