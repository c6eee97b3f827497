package app.content

class RefreshRoutine(
    private val viewModel: ConnectivityMessageViewModel,
) {

    suspend operator fun invoke() {

        // Unit carries no data; each emission is itself the retry signal.
        viewModel.retryEvents.emit(Unit)
    }
}
