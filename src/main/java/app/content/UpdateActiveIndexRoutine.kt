package app.content

class UpdateActiveIndexRoutine(
    private val multi: Multi,
    private val index: Int,
    private val animate: Boolean,
) {

    suspend operator fun invoke() {
        // forceTitle is false, so a stack with a single entry gets no title request.
        multi.applyActiveIndex(index, animate, false)
    }
}
