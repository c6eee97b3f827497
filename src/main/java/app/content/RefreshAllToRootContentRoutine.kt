package app.content

class RefreshAllToRootContentRoutine(private val multi: Multi) {

    suspend operator fun invoke() {
        multi.applyActiveIndex(0, animate = true, forceTitle = true)

        // Forces a title on every other pipeline, even stacks with a single entry.
        multi.state.value.pipelines.forEachIndexed { index, value ->
            if (index != multi.state.value.activePipelineIndex)
                multi.sendTitleRequest(value, forceTitle = true)
        }
    }
}
