package okhttp.cache;

import a9.m_2;

import java.io.EOFException;
import java.io.IOException;

import k9.l_2;

import xc.e_2;
import xc.x_2;

/**
 * Invokes `onException` the first time `delegate` throws an [IOException] and
 * ignores all subsequent invocations.
 */
public final class FaultHidingSink extends xc.i_2 {
	public boolean hasErrored;
	public final l_2<IOException, m_2> onException;

	public FaultHidingSink(x_2 delegate, l_2<? super IOException, m_2> onException) {
		super(delegate);
		l9.l_2.e(delegate, "delegate");
		this.onException = (l_2<IOException, m_2>) onException;
	}

	@Override
	public final void close() {
		// Once errored, close skips the delegate entirely.
		if (!this.hasErrored) {
			try {
				super.close();
			} catch (IOException e) {
				// The flag is set before the callback, so the callback runs at most once even if
				// it writes or closes again.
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
	public final void z(e_2 source, long byteCount) throws EOFException {
		l9.l_2.e(source, "source");

		if (!this.hasErrored) {
			try {
				super.z(source, byteCount);
			} catch (IOException e) {
				this.hasErrored = true;
				this.onException.invoke(e);
			}

		} else {
			// After a failure, writes are dropped but the source is still advanced by byteCount,
			// so callers see the data as consumed.
			source.a(byteCount);
		}
	}
}
