package ui.callbacks;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorConsumer implements Consumer<Throwable> {
    /**
     * Two shared instances. THROWING wraps the throwable in an IllegalArgumentException with the
     * original as its cause. LOGGING passes it to Timber and returns.
     */
    public static final ErrorConsumer THROWING = new ErrorConsumer(0);
    public static final ErrorConsumer LOGGING = new ErrorConsumer(1);
    public final int kind;

    @Override
    public final void accept(Throwable throwable) {
        // kind 0 rethrows the error, any other kind logs it
        switch (this.kind) {
            case 0: {
                throw new IllegalArgumentException(throwable);
            }
            default: {
                Timber.e(throwable);
                return;
            }
        }
    }

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }
}
