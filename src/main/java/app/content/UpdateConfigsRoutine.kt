package app.content

class UpdateConfigsRoutine(
    private val multi: Multi,
    private val pipelines: List<ContentRequestPipeline>,
    private val activeIndex: Int,
) {

    /**
     * Built once, so repeated invocations emit the same state instance.
     */
    private val newState = PipelineState(pipelines, activeIndex)

    suspend operator fun invoke() {
        multi.refreshChannel.emit(newState)
    }
}
