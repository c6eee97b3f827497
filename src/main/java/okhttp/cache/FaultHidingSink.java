/*
 * Wraps a sink so that IO failures never reach the caller. The first IOException from close, flush
 * or write sets hasErrored and goes to onException, after which every call skips the delegate.
 */
package okhttp.cache;

import kotlin.Unit;

import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.Sink;

/**
 * Invokes `onException` the first time `delegate` throws an [IOException] and
 * ignores all subsequent invocations.
 */
public final class FaultHidingSink extends okio.ForwardingSink {
	public boolean hasErrored;
	public final Function1<IOException, Unit> onException;

	public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
		super(delegate);
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.onException = (Function1<IOException, Unit>) onException;
	}

	@Override
	public final void close() {
		if (!this.hasErrored) {
			try {
				super.close();
			} catch (IOException e) {
				// The flag is set before the callback, so a callback that writes back through this
				// sink is skipped rather than recursing.
				this.hasErrored = true;
				this.onException.invoke(e);
			}
		}
	}

	@Override
	public final void flush() {
		if (!this.hasErrored) {
			try {
				super.flush();
			} catch (IOException e) {
				this.hasErrored = true;
				this.onException.invoke(e);
			}
		}
	}

	@Override
	public final void write(Buffer source, long byteCount) throws EOFException {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");

		if (!this.hasErrored) {
			try {
				super.write(source, byteCount);
			} catch (IOException e) {
				this.hasErrored = true;
				this.onException.invoke(e);
			}

		} else {
			// After an error the bytes are still consumed from source, as a successful write
			// would; e.g. writing 40 from a 100-byte buffer leaves 60.
			source.skip(byteCount);
		}
	}
}
