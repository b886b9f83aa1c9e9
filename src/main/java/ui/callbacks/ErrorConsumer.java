package ui.callbacks;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorConsumer implements Consumer {
    /**
     * Two shared instances. THROWING wraps the throwable in an IllegalArgumentException with the
     * original as its cause. LOGGING passes it to Timber and returns.
     */
    public static final ErrorConsumer THROWING = new ErrorConsumer(0);
    public static final ErrorConsumer LOGGING = new ErrorConsumer(1);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        // kind 0 rethrows the error, any other kind logs it
        switch (this.kind) {
            case 0: {
                Throwable th = (Throwable) obj;
                throw new IllegalArgumentException(th);
            }
            default: {
                Throwable th2 = (Throwable) obj;
                Timber.e(th2);
                return;
            }
        }
    }

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }
}
